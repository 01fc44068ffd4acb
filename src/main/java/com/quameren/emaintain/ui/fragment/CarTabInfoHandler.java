/*
 * Parses a JSON array reply into CarTabInfo objects with Gson and passes the first entry's page
 * URL to MainCenterFragment.updatePageUrl.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarTabInfo;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

//车的tabinfo的请求回调
class CarTabInfoHandler extends BaseHttpHandler {
	final MainCenterFragment fragment;
	CarTabInfoHandler(MainCenterFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONArray response) {
		super.onSuccess(statusCode, headers, response);
		Gson gson = new Gson();
		// CarTabInfoListToken carries the generic ArrayList<CarTabInfo> type that Gson needs,
		// which a plain class literal cannot express.
		Type type = new CarTabInfoListToken(this).getType();
		List<CarTabInfo> carTabInfos = gson.fromJson(response.toString(), type);
		// An empty array leaves the current page URL unchanged; only index 0 is used, so any
		// further entries are ignored.
		if (carTabInfos.isEmpty()) {
			return;
		}
		fragment.updatePageUrl(carTabInfos.get(0).getPageUrl());
	}
	@Override
	protected void showToast(String errInfo,int resultCode) {
		super.showToast(errInfo,resultCode);
	}
}
