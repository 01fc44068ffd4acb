/*
 * Ends MainSpareFragment's loading state when its services request answers: on a load it clears
 * the flag, closes the dialog and shows cached news; on a toast it only clears the flag and closes
 * the dialog.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.OutServicesHandler;
import com.quameren.emaintain.data.model.OutServiceslInfos;

// 服务信息返回后显示缓存的资讯
class SpareInfoCallback extends OutServicesHandler {
	final MainSpareFragment fragment;

	SpareInfoCallback(MainSpareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onOutServicesLoaded(OutServiceslInfos infos) {
		fragment.loading = false;
		dismissLoadingDialog();
		fragment.showCachedNews();
	}

	@Override
	protected void showToast(String content, int type) {
		super.showToast(content, type);
		fragment.loading = false;
		dismissLoadingDialog();
	}
}
