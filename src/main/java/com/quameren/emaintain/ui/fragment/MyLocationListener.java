/*
 * Receives location fixes and shows them on the owner's Baidu map. Each success stores a
 * MyLocationData built from the fix and animates the map centre to that point. Failures are
 * ignored, so the map keeps its last location.
 */
package com.quameren.emaintain.ui.fragment;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;

class MyLocationListener implements LocationListener2 {

    final NewCarArchHomeFragment2.CarArchHomeView owner;

    MyLocationListener(NewCarArchHomeFragment2.CarArchHomeView owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationSuccess(BDLocation location) {

        // The fix's radius becomes the accuracy value and its direction the heading.
        owner.locationData = new MyLocationData.Builder().accuracy(location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        owner.baiduMap.setMyLocationData(owner.locationData);
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        owner.baiduMap.animateMapStatus(update);
    }

    @Override
    public void onLocationFailure(BDLocation location) {

    }

}
