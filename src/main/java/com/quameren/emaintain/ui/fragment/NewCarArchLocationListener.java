/*
 * Centers the first car map page on the phone's own location. Each successful fix becomes the
 * map's my-location data, and the map then animates to its coordinates. Failed fixes are ignored,
 * so the map keeps the last location it was given.
 */
package com.quameren.emaintain.ui.fragment;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;

/**
 * 百度地图定位监听器
 */
class NewCarArchLocationListener implements
        LocationListener2 {

    final NewCarArchHomeFragment.CarArchView controller;

    NewCarArchLocationListener(NewCarArchHomeFragment.CarArchView controller) {
        this.controller = controller;
    }

    @Override
    public void onLocationSuccess(BDLocation location) {

        // The fix radius becomes the accuracy and the bearing becomes the direction. The built
        // data is also kept in controller.locationData as well as being passed to the map.
        controller.locationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();

        controller.baiduMap.setMyLocationData(controller.locationData);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLng(new LatLng(location.getLatitude(), location
                        .getLongitude()));
        controller.baiduMap.animateMapStatus(mapStatusUpdate);
    }

    @Override
    public void onLocationFailure(BDLocation location) {
    }

}
