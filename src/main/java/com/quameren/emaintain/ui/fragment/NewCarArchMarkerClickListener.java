/*
 * Centers the first car map page's map on a tapped marker and returns true to mark the click as
 * handled.
 */
package com.quameren.emaintain.ui.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;

/**
 * MapMarker点击监听器
 */
class NewCarArchMarkerClickListener implements
        BaiduMap.OnMarkerClickListener {

    final NewCarArchHomeFragment.CarArchView controller;

    NewCarArchMarkerClickListener(NewCarArchHomeFragment.CarArchView controller) {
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

        return true;
    }
}
