/*
 * Handles a page of car cards. The JSON is parsed with the generic type from CarCardListTypeToken,
 * then shown as a fresh list on the first page or appended otherwise. The activity then updates
 * its load-more state and clears its loading flag.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarCard;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

import java.lang.reflect.Type;

class MyCardListHandler extends BaseHttpHandler {

	final MyCardListActivity activity;

	MyCardListHandler(MyCardListActivity activity, Activity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		final Gson gson = new Gson();
		// A plain Class cannot carry EntityList's CarCard argument, so the TypeToken subclass
		// supplies the full type.
		Type type = new CarCardListTypeToken(this).getType();
		EntityList<CarCard> list = gson.fromJson(response.toString(), type);
		if (activity.isFirstPage(list)) {
			activity.showCards(list);
		} else {
			activity.appendCards(list);
		}
		activity.finishLoad(list, activity.cardAdapter);
		activity.setLoadMoreEnabled(activity.hasMorePages());
		activity.loading = false;
	}

	@Override
	protected void showToast(String errMessage, int errCode) {
		super.showToast(errMessage, errCode);
		activity.initErrorView();
		// The loading flag is reset on failure as well as on success.
		activity.loading = false;
	}
}
