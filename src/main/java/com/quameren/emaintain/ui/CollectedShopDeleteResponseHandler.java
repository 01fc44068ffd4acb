/*
 * Handles the response to removing a shop from the collection. On success it leaves edit mode,
 * refreshes the list and records a broadcast time of 0 for that shop id in ShopBroadcastTimeDao.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.dao.ShopBroadcastTimeDao;

import cz.msebera.android.httpclient.Header;

class CollectedShopDeleteResponseHandler extends BaseHttpHandler {// 取消收藏的请求
	private final MyCollectedShopActivity activity;
	private final String shopId;

	CollectedShopDeleteResponseHandler(MyCollectedShopActivity activity, String shopId) {
		this.activity = activity;
		this.shopId = shopId;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
		super.onSuccess(statusCode, headers, bytes);
		activity.setEditMode(false);
		activity.refreshData();
		// The shop id is fixed at construction, so each delete request needs its own handler.
		ShopBroadcastTimeDao.insertBroadcastTime(shopId, 0L);
	}

	@Override
	protected void showToast(String message, int errorCode) {
		super.showToast(message, errorCode);
	}
}
