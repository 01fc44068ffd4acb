/*
 * When a shop marker is tapped, reads its markIndex extra to find the matching entry in the
 * activity's shopList, highlights the marker and shows that shop's info. The info layout is made
 * visible only when fromPage is 2222.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	private final NewMapViewActivity.ShopMapView owner;

	MapMarkerClickListener(NewMapViewActivity.ShopMapView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		owner.selectedIndex = marker.getExtraInfo().getInt("markIndex");
		owner.selectMarker(marker);
		if(owner.activity.fromPage==2222){
			owner.infoLayout.setVisibility(View.VISIBLE);
		}
		owner.selectedShop = owner.activity.shopList.get(owner.selectedIndex);
		owner.showShopInfo(owner.selectedShop);
		// Returning true marks the marker click as handled.
		return true;
	}

}
