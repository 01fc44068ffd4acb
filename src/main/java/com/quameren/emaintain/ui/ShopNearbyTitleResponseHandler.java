/*
 * Loads the shop-type titles for the nearby tabs. Parsed titles are appended to the page's titles
 * list rather than replacing it. refreshPages runs after both success and failure, so the pager is
 * rebuilt even when no titles arrive.
 */
package com.quameren.emaintain.ui;

import java.util.List;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.SlidingServiceTitle;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

/**
 * 类说明：标题响应
 */
class ShopNearbyTitleResponseHandler extends BaseHttpHandler {

	final ShopNearbyActivity.NearbyTabsView tabPage;

	ShopNearbyTitleResponseHandler(ShopNearbyActivity.NearbyTabsView page) {
		this.tabPage = page;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONArray response) {
		super.onSuccess(statusCode, headers, response);
		Gson gson = new Gson();
		List<SlidingServiceTitle> list = gson.fromJson(response.toString(),
				new SlidingTitleTypeToken(this).getType());
		// A second successful reply would add its titles after the first set.
		tabPage.titles.addAll(list);
		tabPage.refreshPages();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes,
			Throwable throwable) {
		super.onFailure(statusCode, headers, bytes, throwable);
		tabPage.refreshPages();
	}

}
