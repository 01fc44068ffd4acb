/*
 * Completes a logged-in style choice once the server accepts it. From the add-car page it only
 * sets RESULT_CAR_CHANGED. Otherwise, if the session has no brand id yet, it refreshes the car
 * detail, logs the new main car, saves the chosen car locally and sets RESULT_OK; then it saves
 * the user's model and opens the home screen. Every success finishes the activity.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.UserActionLogger;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.ModelCheXing;
import com.quameren.emaintain.data.model.ModelChild;
import com.quameren.emaintain.ui.CarportActivity;

import cz.msebera.android.httpclient.Header;

class CarCheXingSubmitCallback extends BaseHttpHandler {
	final ModelChild child;
	final ModelCheXing style;
	final CarCheXingSelectFrame frame;
	CarCheXingSubmitCallback(CarCheXingSelectFrame frame, ModelChild child, ModelCheXing style) {
		this.frame = frame;
		this.child = child;
		this.style = style;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		if (frame.isAddCarPage()) {
			// 添加车辆操作：返回
			frame.activity.setResult(CarportActivity.RESULT_CAR_CHANGED);
		} else {
			if (!UserSessionManager.hasBrandId()) {
				AppInitializer.requestCarDetail(new CarDetailHandler2(frame.activity, "正在保存您的主车信息..."));
				UserActionLogger.logCreateMainCar(child.getId());
				// 保存车辆信息
				frame.saveCarDetailFromSelection(child, style);
				frame.activity.setResult(Activity.RESULT_OK);
			}
			// 保存个人信息
			frame.saveUserModel(child);
			frame.openHome();
		}
		frame.activity.finish();
	}
	
	@Override
	protected void showToast(String content, int resultCode) {
		super.showToast(content, resultCode);
		frame.activity.finish();
	}

}
