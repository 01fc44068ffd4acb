/*
 * Turns a JSON page of collected businesses into an EntityList and hands it to
 * NewMyCollectedShopActivity. A first page replaces the shown list and later pages are appended.
 * The load is then finished and load-more is enabled only while the activity reports more pages.
 * The loading flag is cleared at the end of the success path and of the error-toast path, which
 * also shows the error view.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CollectionBusiness;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CollectedBusinessResponseHandler extends BaseHttpHandler {
	private final NewMyCollectedShopActivity activity;

	CollectedBusinessResponseHandler(NewMyCollectedShopActivity activity,
			Activity context) {
		// The context goes to the base handler, and the activity is kept for the list callbacks.
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
		Gson gson = new Gson();
		EntityList<CollectionBusiness> result = gson.fromJson(
				jsonObject.toString(),
				new CollectedBusinessListType().getType());
		if (activity.isFirstPage(result)) {
			activity.showPage(result);
		} else {
			activity.appendPage(result);
		}
		activity.finishLoad(result, activity.adapter);
		activity.setLoadMoreEnabled(activity.hasMorePages());
		activity.loading = false;
	}

	@Override
	protected void showToast(String message, int errorCode) {
		super.showToast(message, errorCode);
		activity.initErrorView();
		activity.loading = false;
	}
}
