/*
 * Receives location fixes for the shop map. A successful fix is turned into MyLocationData from
 * the fix's radius, direction and coordinates and stored on the owner. It is then shown as the
 * user's position on the Baidu map, and the map is animated to centre on it. Failed fixes are
 * ignored.
 */
package com.quameren.emaintain.ui;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;

class MapLocationListener2 implements LocationListener2 {

	private final NewMapViewActivity.ShopMapView owner;

	MapLocationListener2(NewMapViewActivity.ShopMapView owner) {
		this.owner = owner;
	}

	@Override
	public void onLocationSuccess(BDLocation location) {
		owner.myLocationData =  new MyLocationData.Builder()
			.accuracy(location.getRadius()) // 设置定位数据的精度信息，单位：m
			.direction(location.getDirection())
			.latitude(location.getLatitude())
			.longitude(location.getLongitude()).build();
		owner.baiduMap.setMyLocationData(owner.myLocationData);
		MapStatusUpdate msu = MapStatusUpdateFactory
				.newLatLng(new LatLng(location.getLatitude(), location
						.getLongitude()));
		owner.baiduMap.animateMapStatus(msu);
	}

	@Override
	public void onLocationFailure(BDLocation location) {
	}

};
