package com.quameren.emaintain.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;

class CarPositionMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final CarPositionActivity.PositionLayout owner;

    CarPositionMarkerClickListener(CarPositionActivity.PositionLayout paramPositionLayout) {
        this.owner = paramPositionLayout;
    }

    @Override
    public boolean onMarkerClick(Marker paramMarker) {
        // Centres the map on the tapped marker.
        MapStatusUpdate localMapStatusUpdate = MapStatusUpdateFactory.newLatLng(paramMarker.getPosition());
        this.owner.baiduMap.animateMapStatus(localMapStatusUpdate);
        // Returning true marks the click as handled, so the map's default marker handling does not
        // run.
        return true;
    }
}
