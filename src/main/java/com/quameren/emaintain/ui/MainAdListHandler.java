/*
 * Loads banner ads for the integral mall view. The JSON array reply is parsed into MainAD objects.
 * A non-empty list goes to setAds. An empty list only sets hasHeader, which MallInfoHandler reads
 * when deciding whether to show the no-data view.
 */
package com.quameren.emaintain.ui;

import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.ui.IntegralMallActivity.MallView;
import com.google.gson.Gson;

class MainAdListHandler extends BaseHttpHandler {
	final MallView owner;

	MainAdListHandler(MallView mallView) {
		this.owner=mallView;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		Type type = new MainAdListToken(this).getType();
		Gson gson = new Gson();
		List<MainAD> adList = gson.fromJson(response.toString(), type);
		if (adList.size() == 0) {
			owner.hasHeader = true;
		} else {
			owner.setAds(adList);
		}
	}

	@Override
	protected void showToast(String s, int errorType) {
		super.showToast(s, errorType);
	}
}
