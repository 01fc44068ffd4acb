/*
 * Pans the car position map to any tapped marker. Returning true marks the tap as handled, so the
 * map does not run its own default marker behaviour.
 */
package com.quameren.emaintain.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;

class CarPositionMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final CarPositionActivity.PositionLayout owner;

    CarPositionMarkerClickListener(CarPositionActivity.PositionLayout layout) {
        this.owner = layout;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        this.owner.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(marker.getPosition()));
        return true;
    }
}
