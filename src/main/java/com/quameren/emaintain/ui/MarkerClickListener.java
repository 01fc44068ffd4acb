/*
 * Handles a tap on a shop marker. It reads the shop index stored in the marker's extra info and
 * highlights that marker. It shows the info panel when the list is shown, or the bottom panel
 * otherwise, and fills it with the matching shop from the activity's business list.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;
import com.quameren.emaintain.data.model.Bussiness;

/**
 * Mark Click event listener interface implementation.
 * 
 */
class MarkerClickListener implements OnMarkerClickListener {
    final BussinessMapViewActivity.MapContentView handler;

    /**
     * Construct and instance
     * 
     * @param handler
     *            - The UI instance
     */
    MarkerClickListener(BussinessMapViewActivity.MapContentView handler) {
        this.handler = handler;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Get extended information from the marker
        handler.selectedIndex = marker.getExtraInfo().getInt("markIndex");
        handler.highlightMarker(marker);

        if (handler.activity.showBussList) {
            handler.infoLay.setVisibility(View.VISIBLE);
        } else {
            handler.bottomLay.setVisibility(View.VISIBLE);
        }
        
        // The index taken from the marker must be valid for businessList; otherwise get throws
        // IndexOutOfBoundsException.
        Bussiness biz = handler.activity.businessList.get(handler.selectedIndex);
        handler.fillBussInfo(biz);
        return true;
    }
}
