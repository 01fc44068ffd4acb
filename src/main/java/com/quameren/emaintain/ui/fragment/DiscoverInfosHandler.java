/*
 * Parses a JSON object into the discovery fragment's discoverInfos and refreshes its services.
 * Both outcomes clear newsRequested first. On an error reported through showToast, only the unread
 * marks are refreshed and discoverInfos keeps its previous value.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.DiscoverInfos;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class DiscoverInfosHandler extends BaseHttpHandler {
	final DiscoveryFragment fragment;
	
	DiscoverInfosHandler(DiscoveryFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		fragment.newsRequested = false;
	    Gson gson = new Gson();
		fragment.discoverInfos = gson.fromJson(response.toString(), DiscoverInfos.class);
		fragment.refreshServices();
	}
	
	@Override
	protected void showToast(String errorMsg, int statusCode) {
		fragment.newsRequested = false;
		super.showToast(errorMsg, statusCode);
		fragment.refreshUnreadMarks();
	}
}
