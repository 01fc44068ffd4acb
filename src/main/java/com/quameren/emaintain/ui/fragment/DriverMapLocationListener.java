/*
 * Applies a location fix to the driver map. The fix is stored on the fragment as myLocationData,
 * set as the user's position on baiduMap, and the map is then animated to centre on the same
 * coordinates.
 */
package com.quameren.emaintain.ui.fragment;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.utils.LogUtil;

class DriverMapLocationListener implements LocationListener2 {

	final DriverListMapFragment fragment;

	DriverMapLocationListener(DriverListMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocationSuccess(BDLocation location) {
		// A fix can arrive after the fragment has been detached; then only an error is logged and
		// the map is left alone.
		if (fragment.isDetached()) {
			LogUtil.error("DriverListMapFragment", "locate success, but the activity is destroyed!");
		} else {
			// The fix radius becomes the accuracy and its direction the heading of the location
			// data.
			fragment.myLocationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location
					.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			fragment.baiduMap.setMyLocationData(fragment.myLocationData);

			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
			fragment.baiduMap.animateMapStatus(u);
		}
	}

	@Override
	public void onLocationFailure(BDLocation location) {

	}
}
