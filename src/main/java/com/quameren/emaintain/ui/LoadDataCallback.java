/*
 * Once CarDetailHandler2 delivers the car detail, MainView.loadCar redraws the car label from
 * UserSessionManager and flags the car as loaded.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.data.model.CarDetail;

/**
 * 主车信息返回后更新主页的车辆显示
 */
class LoadDataCallback extends CarDetailHandler2 {
	final MainActivity activity;

	LoadDataCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onCarDetail(CarDetail carDetail) {
		activity.mainView.loadCar();
	}
}
