/*
 * Opens the station's map location when a map marker is tapped. Returning true reports the tap as
 * handled, so the map's default marker handling does not also run.
 */
package com.quameren.emaintain.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class GasStationMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final GasStationDetailActivity activity;

    GasStationMarkerClickListener(GasStationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        activity.openMapLocation();
        return true;
    }

}
