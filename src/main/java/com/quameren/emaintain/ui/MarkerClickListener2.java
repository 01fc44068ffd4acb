/*
 * When a shop marker is tapped, records its index as pendingIndex, highlights the marker and opens
 * the bottom panel with that shop's name and address.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.quameren.emaintain.data.model.CardSupportShop;

class MarkerClickListener2 implements BaiduMap.OnMarkerClickListener {
    final CarCardSupportShopMapActivity.MapLayout host;

    MarkerClickListener2(CarCardSupportShopMapActivity.MapLayout host) {
        this.host = host;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The index comes from the marker's markIndex extra and indexes activity.shops, so markers
        // must be built from the current shop list.
        this.host.pendingIndex = marker.getExtraInfo().getInt("markIndex");
        this.host.selectMarker(marker);
        CardSupportShop shop = (CardSupportShop) this.host.activity.shops.get(this.host.pendingIndex);
        this.host.shadowView.setVisibility(View.VISIBLE);
        this.host.bottomLayout.setVisibility(View.VISIBLE);
        this.host.shopNameView.setText(shop.getName());
        this.host.shopAddrView.setText(shop.getAddress());
        // Returning true reports the click to the map as handled.
        return true;
    }
}
