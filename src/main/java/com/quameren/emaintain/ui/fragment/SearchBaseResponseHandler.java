/*
 * Parses a search response into SearchData with Gson and hands it to the fragment for display. A
 * null parse result, or any error reported through showToast, makes the host reselect the
 * fragment's search type.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.SearchData;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class SearchBaseResponseHandler extends BaseHttpHandler {

	SearchBaseResponseHandler(SearchBaseFragment fragment,
			Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// The JSONObject is turned back into text so Gson can map it.
		SearchData data = new Gson().fromJson(response.toString(), SearchData.class);
		if (data != null)
			fragment.showResults(data);
		else
			fragment.host.selectType(fragment.getSearchType());
	}

	@Override
	protected void showToast(String message, int code) {
		super.showToast(message, code);
		// The fragment shows the error before the host reselects its type.
		fragment.showError(message, code);
		fragment.host.selectType(fragment.getSearchType());
	}

	final SearchBaseFragment fragment;
}
