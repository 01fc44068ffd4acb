/*
 * Retrying from the load-error layout calls loadVouchers(false, false), the same call used when a
 * voucher source tab has no saved list.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class VoucherRetryListener implements CommLoadErrLayout.LoadErrorListener { // 失败重试

	private final MyVouchersActivity.VoucherListView owner;

	VoucherRetryListener(MyVouchersActivity.VoucherListView owner) {
		this.owner = owner;
	}

	@Override
	public void onRetry() {
		owner.loadVouchers(false, false); // 重新加载第一页数据
	}
}
