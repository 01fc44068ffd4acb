/*
 * Receives the nearby-shop list for the map. While the activity is not finishing, it stores the
 * items as the activity's shopList and replaces all markers. It clears mapLoaded, the guard
 * MapShopLoadTask2 sets before requesting, so a later load can run; an error toast clears it too.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.NewShopListHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewShopListItem;

class MapShopListCallback extends NewShopListHandler {

	private final NewMapViewActivity.ShopMapView owner;

	MapShopListCallback(NewMapViewActivity.ShopMapView owner) {
		this.owner = owner;
	}

	@Override
	protected void onShopsLoaded(EntityList<NewShopListItem> items) { 
		if (!owner.activity.isFinishing()) {
			owner.mapLoaded = false;
			owner.activity.shopList = items.getItems();
			owner.clearShopMarkers();
			owner.addShopMarkers();
		}
	}

	@Override
	protected void showToast(String message, int errorCode) {
		super.showToast(message, errorCode);
		owner.mapLoaded = false;
	}

}
