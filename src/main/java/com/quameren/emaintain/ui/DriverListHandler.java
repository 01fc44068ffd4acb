/*
 * Loads drivers for InsteadofdrivingActivity. A JSON array reply is parsed into the activity's
 * drivers list and given to the list fragment. The map tab is enabled only when at least one
 * driver exists. On an error, the message goes to the list fragment and the map tab is disabled.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

class DriverListHandler extends BaseHttpHandler {
	final InsteadofdrivingActivity activity;

	DriverListHandler(InsteadofdrivingActivity insteadofdrivingActivity, Activity context) {
		super(context);
		this.activity=insteadofdrivingActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		Gson gson = new Gson();
		// The TypeToken subclass carries the generic List<Driver> type, which Gson needs because a
		// class literal loses the element type.
		TypeToken<?> type = new DriverListToken(this);
		activity.drivers = gson.fromJson(response.toString(), type.getType());
		activity.listFragment.setDrivers(activity.drivers);
		// A null list and an empty list both leave the map tab disabled.
		if (null != activity.drivers && activity.drivers.size() != 0) {
			activity.mapTab.setEnabled(true);
		} else {
			activity.mapTab.setEnabled(false);
		}
	}

	@Override
	protected void showToast(String message, int errorType) {
		super.showToast(message, errorType);
		activity.listFragment.showError(message, errorType);
		activity.mapTab.setEnabled(false);
	}
}
