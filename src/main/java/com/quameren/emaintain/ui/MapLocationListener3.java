/*
 * Moves the user's dot on the map with each successful location fix and pans the map to it.
 */
package com.quameren.emaintain.ui;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;

// 定位事件用于更新自己在地图上的位置
	class MapLocationListener3 implements LocationListener2 {
		final RescueMapViewActivity.RescueMapLayout owner;
		
		MapLocationListener3(RescueMapViewActivity.RescueMapLayout owner) {
			this.owner = owner;
		}
		
		@Override
		public void onLocationFailure(BDLocation location) {
			
		}

		@Override
		public void onLocationSuccess(BDLocation location) {
			// The accuracy radius, heading and coordinates all come from the fix. The data is kept
			// on owner as well as set on the map.
			owner.locationData = new MyLocationData.Builder()
		    	.accuracy(location.getRadius())
		    	.direction(location.getDirection()).latitude(location.getLatitude())
		    	.longitude(location.getLongitude()).build();
			
		    owner.baiduMap.setMyLocationData(owner.locationData);
		    
			// The same latitude and longitude are used to re-center the map.
			LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
		    // 每次都移动到中心
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
		    // Animates on every fix, so the map keeps snapping back to the user even after
		    // panning.
		    owner.baiduMap.animateMapStatus(u);
		}
	}
