/*
 * Moves the gas station map to each new location fix. It builds location data from the fix's
 * radius, direction and coordinates, keeps it on the fragment, and sets it as the map's location
 * data. It then animates the map center to the same point. If the fragment is detached, the fix is
 * only logged; failed fixes are ignored.
 */
package com.quameren.emaintain.ui.fragment;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.utils.LogUtil;

/**
 * 定位监听。
 *
 */
class MapLocationListener implements LocationListener2
{
	final GasStationMapFragment mapFragment;

	MapLocationListener(GasStationMapFragment fragment)
	{
		mapFragment = fragment;
	}

	// 接收定位数据，更新地图效果。
	@Override
	public void onLocationSuccess(BDLocation location)
	{
		if (mapFragment.isDetached())
		{
			LogUtil.error("GasStationMapFragment", "locate success, but the activity is destroyed!");
		}
		else
		{
			// locationData is stored on the fragment as well as set on the map, so the fragment
			// keeps the last fix it received.
			mapFragment.locationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection())
					.latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			mapFragment.baiduMap.setMyLocationData(mapFragment.locationData);
			// newLatLng changes only the map center, so the current zoom level is kept.
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
			mapFragment.baiduMap.animateMapStatus(update);
		}
	}

	@Override
	public void onLocationFailure(BDLocation location)
	{
	}
}
