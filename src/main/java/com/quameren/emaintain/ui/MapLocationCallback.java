/*
 * Receives location fixes for the map screen. Each successful fix is built into MyLocationData,
 * stored on the activity and set on the map, then the map animates to centre on the fix's
 * coordinates.
 */
package com.quameren.emaintain.ui;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;

class MapLocationCallback implements LocationListener2 {

	final MapViewLocationActivity activity;

	MapLocationCallback(MapViewLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationSuccess(BDLocation location) {
		// Accuracy comes from the fix radius and direction from the reported bearing, so the
		// location marker reflects both.
		activity.locationData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				// 此处设置开发者获取到的方向信息，顺时针0-360
				.direction(location.getDirection())
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		activity.baiduMap.setMyLocationData(activity.locationData);

		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newLatLng(new LatLng(location.getLatitude(), location
						.getLongitude()));
		activity.baiduMap.animateMapStatus(mapStatusUpdate);
	}

	/**
	 * A failed fix leaves the map and the stored location data unchanged.
	 */
	@Override
	public void onLocationFailure(BDLocation location) {

	}
}
