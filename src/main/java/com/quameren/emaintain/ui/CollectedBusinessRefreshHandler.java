/*
 * Response handler that asks NewMyCollectedShopActivity to refresh its data once the base handler
 * has processed a successful response. Error toasts go to the base handler unchanged.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CollectedBusinessRefreshHandler extends BaseHttpHandler {
	private final NewMyCollectedShopActivity activity;

	CollectedBusinessRefreshHandler(NewMyCollectedShopActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
		// The base success handling runs before the refresh.
		super.onSuccess(statusCode, headers, jsonObject);
		activity.refreshData();
	}

	@Override
	protected void showToast(String message, int errorCode) {
		super.showToast(message, errorCode);
	}
}
