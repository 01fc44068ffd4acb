/*
 * Centers the second car map page's map on whichever marker the user taps, animating to the
 * marker's position.
 */
package com.quameren.emaintain.ui.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;

/**
 * MapMarker点击监听器
 */
class NewCarArchHome2MarkerClickListener implements
        BaiduMap.OnMarkerClickListener {

    final NewCarArchHomeFragment2.CarArchHomeView controller;

    NewCarArchHome2MarkerClickListener(NewCarArchHomeFragment2.CarArchHomeView controller) {
        this.controller = controller;
    }

    /**
     * 点击Marker
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        //点击MapMarker后,地图滚动到Marker居中
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLng(marker.getPosition());

        controller.baiduMap.animateMapStatus(mapStatusUpdate);

        // Returning true tells the map that this listener consumed the click.
        return true;
    }
}
