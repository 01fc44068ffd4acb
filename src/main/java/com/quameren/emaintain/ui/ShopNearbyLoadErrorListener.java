/*
 * Reloads the nearby shop list with loadData(false, false) when the error layout asks for a retry;
 * neither the refresh nor the load-more listener uses that pair.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

/**
 * 类说明：页面加载Error事件
 */
class ShopNearbyLoadErrorListener implements CommLoadErrLayout.LoadErrorListener {

	final ShopNearbyActivity.ShopListPage shopNearbyPage;

	ShopNearbyLoadErrorListener(ShopNearbyActivity.ShopListPage mShopNearbyPage) {
		this.shopNearbyPage = mShopNearbyPage;
	}

	@Override
	public void onRetry() {
		shopNearbyPage.loadData(false, false);
	}

}
