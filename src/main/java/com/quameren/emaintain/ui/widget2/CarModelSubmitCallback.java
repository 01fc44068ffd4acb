/*
 * Completes a logged-in model choice once the server accepts it. The add-car page only gets
 * RESULT_CAR_CHANGED. Otherwise, when the session has no brand id, it refreshes the car detail,
 * logs the new main car, saves a car detail without a style and sets RESULT_OK. After that it
 * saves the user's brand and model and opens the home screen. Every success finishes the activity.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.UserActionLogger;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.ModelChild;
import com.quameren.emaintain.ui.CarportActivity;

import cz.msebera.android.httpclient.Header;

class CarModelSubmitCallback extends BaseHttpHandler {
	final SelectCarModelFrame owner;
	final ModelChild child;
	CarModelSubmitCallback(SelectCarModelFrame owner, ModelChild child) {
		this.owner = owner;
		this.child = child;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		if (owner.isAddCarPage()) {
			// 添加车辆操作：返回
			owner.activity.setResult(CarportActivity.RESULT_CAR_CHANGED);
		} else {
			if (!UserSessionManager.hasBrandId()) {
				AppInitializer.requestCarDetail(new CarDetailHandler2(owner.activity, "正在保存您的主车信息..."));
				UserActionLogger.logCreateMainCar(child.getId());
				// 保存车辆信息
				owner.createCarDetail(child);
				owner.activity.setResult(Activity.RESULT_OK);
			}
			// 保存个人信息
			owner.saveUserCar(child);
			owner.openHome();
		}
		owner.activity.finish();
	}
	
	@Override
	protected void showToast(String content, int resultCode) {
		super.showToast(content, resultCode);
		owner.activity.finish();
	}
}
