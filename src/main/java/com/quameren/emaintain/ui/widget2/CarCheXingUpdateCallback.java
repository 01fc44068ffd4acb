/*
 * Continues the reset flow after the main car detail has been fetched. The base handler processes
 * the detail first, and then the listener's stored mCarDetail is uploaded.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ModelCheXing;
import com.quameren.emaintain.data.model.ModelChild;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class CarCheXingUpdateCallback extends CarDetailHandler2 {
	CarCheXingItemClickListener listener;
	ModelChild child;
	ModelCheXing chexing;
	CarCheXingUpdateCallback(CarCheXingItemClickListener listener,ModelChild child,ModelCheXing chexing) {
		this.listener = listener;
		this.child = child;
		this.chexing = chexing;
	}
	@Override
	protected void onCarDetail(CarDetail detail) {
		super.onCarDetail(detail);
		listener.uploadCarDetail(child,listener.mCarDetail,chexing);
	}
	@Override
	protected void showToast(String message, int resultCode) {
		ToastUtil.showToastDefault("车辆信息ID为空，不能修改车辆信息");
	}
	
}
