/*
 * Completes a car style change once the server accepts the updated car detail. The parent's
 * success handling runs first, then the session stores the new style id and name, then a new car
 * detail request resyncs local data. Both the saveCarStyle call and the resync run only inside
 * onSuccess, so neither happens when the update fails.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarStyle;

import cz.msebera.android.httpclient.Header;

class CarStyleSaveResponseHandler extends BaseHttpHandler
{
	final String styleName;
	final CarStyle style;
	final CarStyleItemClickListener itemListener;

	CarStyleSaveResponseHandler(CarStyleItemClickListener listener, Activity activity, CarStyle style, String name)
	{
		super(activity);
		itemListener = listener;
		this.style = style;
		styleName = name;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
	{
		super.onSuccess(statusCode, headers, responseBody);
		// 保存新的车型款式。
		UserSessionManager.saveCarStyle(style.getId(), styleName);
		// 同步车辆信息。
		AppInitializer.requestCarDetail(new CarDetailHandler2());
	}
}
