/*
 * Requests the card's support shops around the current map center, with fixed "0" and "10"
 * arguments. It does nothing while a request is pending (moved), while the map is being touched
 * (locating), when the activity is finishing or when there is no map view.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.location.MapUtils;
import com.quameren.emaintain.net.api.ApiClient;

class MapLoadRunnable implements Runnable {
    final CarCardSupportShopMapActivity.MapLayout host;

    MapLoadRunnable(CarCardSupportShopMapActivity.MapLayout host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (!this.host.moved && !this.host.locating && !this.host.activity.isFinishing()
                && this.host.mapView != null) {
            // moved is set before the request so that repeated runs do not send duplicates.
            // ShopListCallback clears it when a reply or an error arrives.
            this.host.moved = true;
            String serviceId = this.host.activity.getIntent().getStringExtra("serviceId");
            this.host.lastCenter = MapUtils.getCenterLatLng(this.host.mapView); // lastCenter变为地图中心点坐标
            // Longitude and latitude are sent in Java's default string form for a double.
            String lng = this.host.lastCenter.longitude + ""; // 移动后中心点坐标
            String lat = this.host.lastCenter.latitude + "";
            this.host.shopListener.showProgressDialog(this.host.activity);
            ApiClient.SINGLETON.getCardSupportShops(this.host.activity.cardTopicNumber, // TopicNumber
                    this.host.activity.cardId, // cardId
                    serviceId, // 服务id
                    lng, // 中心点经度
                    lat, // 中心点纬度
                    "0",
                    "10",
                    this.host.shopListener); // 加载商铺回调
        }
    }
}
