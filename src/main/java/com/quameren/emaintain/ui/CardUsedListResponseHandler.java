/*
 * Parses a page of used car cards from the JSON response and feeds it into MyCardUsedListActivity,
 * replacing the list for a first page and appending later pages. The footer and load-more switch
 * are then updated from the activity's paging state. The isLoading flag is cleared last on both
 * the success path and the error-toast path, so a new request can start.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarCard;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CardUsedListResponseHandler extends BaseHttpHandler {
	private final MyCardUsedListActivity activity;

	CardUsedListResponseHandler(MyCardUsedListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
		Gson gson = new Gson();
		// The CarCardListType subclass keeps the generic element type, so Gson builds CarCard
		// items.
		EntityList<CarCard> result = gson.fromJson(jsonObject.toString(), new CarCardListType().getType());
		if (activity.isFirstPage(result)) {
			activity.showFirstCards(result);
		} else {
			activity.appendCards(result);
		}
		activity.updateFooter(result, activity.adapter);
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
