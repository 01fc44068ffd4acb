/*
 * Maps the nearby shop list's gestures onto loadData: load-more passes (true, false) and
 * pull-to-refresh passes (false, true).
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

/**
 * 类说明：刷新事件
 */
class ShopNearbyRefreshListener implements XListView.IXListViewListener {

	final ShopNearbyActivity.ShopListPage shopNearbyPage;

	ShopNearbyRefreshListener(ShopNearbyActivity.ShopListPage mShopNearbyPage) {
		this.shopNearbyPage = mShopNearbyPage;
	}

	@Override
	public void onLoadMore() {
		shopNearbyPage.loadData(true, false);
	}

	@Override
	public void onRefresh() {
		shopNearbyPage.loadData(false, true);
	}

}
