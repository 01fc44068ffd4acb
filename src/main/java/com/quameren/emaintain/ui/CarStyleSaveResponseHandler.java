/*
 * Handles the server reply to saving a car style. On success it writes the style id and name into
 * the session and then asks for fresh car details, so the rest of the app sees the saved state.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import cz.msebera.android.httpclient.Header;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;

// 保存车型请求的处理器
	class CarStyleSaveResponseHandler extends BaseHttpHandler {
		final CarStyleItemClickListener2 parent;
		final String carId;
		final String carName;
		
		CarStyleSaveResponseHandler(CarStyleItemClickListener2 parent, Activity activity, String carId, String carName) {
			super(activity);
			this.parent = parent;
			this.carId = carId;
			this.carName = carName;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The base handling runs first, before any session change.
			super.onSuccess(statusCode, headers, responseBody);

			// The session changes only after the server accepts. A failed save leaves the stored
			// style as it was.
			UserSessionManager.saveCarStyle(carId, carName);

			// 保存车型成功后，刷新一下车辆信息
			AppInitializer.requestCarDetail(new CarDetailHandler2());
		}
	}
