/*
 * Wires the voucher list's gestures to loadVouchers, passing (false, true) for pull-to-refresh and
 * (true, false) for loading more.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class VoucherListListener implements XListView.IXListViewListener {

	private final MyVouchersActivity.VoucherListView owner;

	VoucherListListener(MyVouchersActivity.VoucherListView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() { // 下拉刷新
		owner.loadVouchers(false, true);
	}

	@Override
	public void onLoadMore() { // 上拉加载更多
		owner.loadVouchers(true, false);
	}
}
