package com.quameren.emaintain.ui;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;

/**
 * Location callback that shows the current position on the map and moves the
 * map to it.
 * 
 */
class MyLocationListener implements LocationListener2 {
    /** The UI instance */
    final BussinessMapViewActivity.MapContentView handler;

    /**
     * Construct an instance
     * 
     * @param handler
     *            - The UI instance
     */
    MyLocationListener(BussinessMapViewActivity.MapContentView handler) {
        this.handler = handler;
    }

    @Override
    public void onLocationSuccess(final BDLocation location) {
        // The location data is kept on the handler as well as being passed to the map.
        handler.myLocationData = new MyLocationData.Builder().accuracy(
                location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        handler.baiduMap.setMyLocationData(handler.myLocationData);
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        // Every location update recentres the map with animation, pulling it back from wherever
        // the user has panned. Invalid locations are ignored.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
        handler.baiduMap.animateMapStatus(u);
    }

    @Override
    public void onLocationFailure(BDLocation location) {
    }
}
