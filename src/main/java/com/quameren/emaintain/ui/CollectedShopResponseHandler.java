/*
 * Parses a page of collected shops into a MyShopsList and passes it to MyCollectedShopActivity,
 * replacing the list for the first page and appending otherwise. It then finishes the load,
 * enables load-more only while the activity reports more pages, and clears isLoading. An error
 * toast also shows the error view and clears the flag.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MyCollectedShop;
import com.quameren.emaintain.data.model.MyShopsList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CollectedShopResponseHandler extends BaseHttpHandler {
	private final MyCollectedShopActivity activity;

	CollectedShopResponseHandler(MyCollectedShopActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
		Gson gson = new Gson();
		MyShopsList<MyCollectedShop> result = gson.fromJson(jsonObject.toString(), new CollectedShopListType().getType());
		if (activity.isFirstPage(result)) {
			activity.showShops(result);
		} else {
			activity.appendShops(result);
		}
		activity.finishLoad(result, activity.adapter);
		activity.setLoadMoreEnabled(activity.hasMorePages());
		activity.isLoading = false;
	}

	@Override
	protected void showToast(String message, int errorCode) {
		super.showToast(message, errorCode);
		activity.initErrorView();
		activity.isLoading = false;
	}
}
