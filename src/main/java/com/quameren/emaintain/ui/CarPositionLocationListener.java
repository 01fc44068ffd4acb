package com.quameren.emaintain.ui;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;

class CarPositionLocationListener implements LocationListener2 {
    final CarPositionActivity.PositionLayout owner;

    CarPositionLocationListener(CarPositionActivity.PositionLayout paramPositionLayout) {
        this.owner = paramPositionLayout;
    }

    @Override
    public void onLocationSuccess(BDLocation paramBDLocation) {
        // The fix's radius becomes the accuracy circle. It is stored on the owner as well as
        // handed to the map.
        this.owner.locationData = new MyLocationData.Builder().accuracy(paramBDLocation.getRadius()).direction(paramBDLocation.getDirection()).latitude(paramBDLocation.getLatitude()).longitude(paramBDLocation.getLongitude()).build();
        this.owner.baiduMap.setMyLocationData(this.owner.locationData);
        LatLng localLatLng = new LatLng(paramBDLocation.getLatitude(), paramBDLocation.getLongitude());
        MapStatusUpdate localMapStatusUpdate = MapStatusUpdateFactory.newLatLng(localLatLng);
        // Re-centres the map on every fix, so each new location pans the view.
        this.owner.baiduMap.animateMapStatus(localMapStatusUpdate);
    }

    /**
     * Point-of-interest results are ignored.
     */
    @Override
    public void onLocationFailure(BDLocation paramBDLocation) {
    }
}
