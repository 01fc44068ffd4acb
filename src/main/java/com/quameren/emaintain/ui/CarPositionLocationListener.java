/*
 * Receives device location fixes for the car position map.
 */
package com.quameren.emaintain.ui;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;

class CarPositionLocationListener implements LocationListener2 {
    final CarPositionActivity.PositionLayout owner;

    CarPositionLocationListener(CarPositionActivity.PositionLayout layout) {
        this.owner = layout;
    }

    @Override
    public void onLocationSuccess(BDLocation location) {
        // The fix is kept on the layout and also pushed to the map's my-location layer with its
        // accuracy radius and heading. The camera then pans to the same latitude and longitude.
        this.owner.locationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        this.owner.baiduMap.setMyLocationData(this.owner.locationData);
        this.owner.baiduMap.animateMapStatus(
                MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    /**
     * A failed fix is ignored.
     */
    @Override
    public void onLocationFailure(BDLocation location) {
    }
}
