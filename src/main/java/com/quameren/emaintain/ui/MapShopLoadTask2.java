/*
 * Requests the shops near the current map centre. It runs only when no load is in flight
 * (mapLoaded false), no finger is on the map (locateDone false), the activity is not finishing and
 * the map view exists. It sets mapLoaded first, so repeated runs do not stack requests.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.location.MapUtils;
import com.quameren.emaintain.net.api.ApiClient;

class MapShopLoadTask2 implements Runnable {

	private final NewMapViewActivity.ShopMapView owner;

	MapShopLoadTask2(NewMapViewActivity.ShopMapView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!owner.mapLoaded && !owner.locateDone && !owner.activity.isFinishing() && owner.mapView != null) {
			owner.mapLoaded = true;
			String cityCode = LocationManager2.getInstance().getSelectedCity(); // 根据当前位置以及城市编码信息加载附近商家列表
			// The centre of the map view, not the device position, is the search point, and it is
			// remembered in lastLocation.
			owner.lastLocation = MapUtils.getCenterLatLng(owner.mapView);
			String longitude = owner.lastLocation.longitude + "";
			String latitude = owner.lastLocation.latitude+"";
			//请求附近店铺
			owner.dataChangeListener.showProgressDialog(owner.activity);
			ApiClient.SINGLETON.requestShops(cityCode, UserSessionManager.getModelId(),
					owner.activity.getIntent().getStringExtra("service_id"), 
					owner.activity.optionIds, longitude, latitude,
					null, null, null, "0", "16", "0",
					owner.dataChangeListener);
		}
	}
}
