/*
 * Thread that adds the shop markers to the map unless the activity is in navigate mode.
 */
package com.quameren.emaintain.ui;

class MapRefreshThread3 extends Thread {// 地图重新加载的线程

	private final NewMapViewActivity.ShopMapView owner;

	MapRefreshThread3(NewMapViewActivity.ShopMapView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!owner.activity.navigateMode) {
			owner.addShopMarkers();
		}
	}
}
