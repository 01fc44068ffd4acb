/*
 * Opens the shop that belongs to a tapped map marker.
 */
package com.quameren.emaintain.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.quameren.emaintain.data.model.RescueShopListItem;

class MapMarkerClickListener2 implements BaiduMap.OnMarkerClickListener {
	final RescueMapViewActivity.RescueMapLayout owner;

	MapMarkerClickListener2(RescueMapViewActivity.RescueMapLayout owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Each marker's extra bundle stores its index into activity.shopList under "markIndex".
		owner.selectedIndex = marker.getExtraInfo().getInt("markIndex");
		
		RescueShopListItem shop = owner.activity.shopList.get(owner.selectedIndex);
		owner.showShop(shop);
		
		// Returning true consumes the tap, so the map's default marker handling does not run.
		return true;
	}
}
