/*
 * Continues a model reset after the main car detail has been fetched. It uploads the car detail it
 * was created with, once the base handler has processed the response.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ModelChild;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class CarModelUpdateCallback extends CarDetailHandler2 {

	private CarModelItemClickListener listener;
	private CarDetail cardetail;
	private ModelChild child;
	CarModelUpdateCallback(CarModelItemClickListener listener,ModelChild child ,CarDetail cardetail) {
		this.listener = listener;
		this.child = child;
		this.cardetail = cardetail;
	}
	@Override
	protected void onCarDetail(CarDetail detail) {
		super.onCarDetail(detail);
		listener.uploadCarDetail(child,cardetail);
	}
	@Override
	protected void showToast(String message, int resultCode) {
		ToastUtil.showToastDefault("车辆信息ID为空，不能修改车辆信息");
	}
	
}
