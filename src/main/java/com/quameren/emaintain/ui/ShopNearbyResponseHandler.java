/*
 * Applies a reply of nearby shops to the shop list page. On success it parses an
 * EntityList<Bussiness> and brings the list back if the error layout was showing. It then either
 * installs a first page or appends items, and ends the load with the more-pages result. The error
 * path clears loading and may show the error layout.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * 类说明：商铺返回操作
 */
class ShopNearbyResponseHandler extends BaseHttpHandler {

	final ShopNearbyActivity.ShopListPage shopNearbyPage;
	
	ShopNearbyResponseHandler(ShopNearbyActivity.ShopListPage page) {
		this.shopNearbyPage = page;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		Gson gson = new Gson();
		EntityList<Bussiness> itemList = gson.fromJson(response.toString(),
				new ShopNearbyTypeToken(this).getType());

		shopNearbyPage.loading = false;

		// 关闭网络异常提示页面
		if (!shopNearbyPage.listView.isShown()) {
			shopNearbyPage.loadError = false;
			shopNearbyPage.loadErrLayout.setVisibility(View.GONE);
			shopNearbyPage.listView.setVisibility(View.VISIBLE);
		}
		if (shopNearbyPage.isFirstPage(itemList)) {
			shopNearbyPage.checkShopType(itemList);
			shopNearbyPage.applyFirstPage(itemList);
		} else {
			shopNearbyPage.appendItems(itemList);
		}
		shopNearbyPage.onLoadComplete(itemList);
		shopNearbyPage.finishLoading(shopNearbyPage.hasMorePages(itemList));
	}

	@Override
	protected void showToast(String msg, int status) {
		super.showToast(msg, status);
		shopNearbyPage.loading = false;
		shopNearbyPage.onLoadComplete(null);

		boolean notEmpty = shopNearbyPage.adapter != null && !shopNearbyPage.adapter.isEmpty();

		// Example: a first load that fails with an empty adapter shows the error layout once; a
		// failed load-more, a list that still holds shops, or an error already on screen leaves
		// the view as it is.
		if (!shopNearbyPage.loadingMore && !notEmpty && !shopNearbyPage.loadError && failed) {
			shopNearbyPage.showLoadError();
		}
	}
}
