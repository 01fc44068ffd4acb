package com.quameren.emaintain.ui;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

/**
 * Listen on the map status change callback to handle the shop marks refresh
 * process.
 * 
 */
class MapStatusChangeListener implements OnMapStatusChangeListener {
    /** Minimal offset after the map move, for avoid the unwanted refresh process */
    static final double SCROLL_THRESHOLD = 10d;

    /** Coordinates at the start and end of a map move */
    LatLng startTarget, endTarget;

    /** The UI instance */
    final BussinessMapViewActivity.MapContentView handler;

    /**
     * Construct an instance
     * 
     * @param handler
     *            - The UI instance
     */
    MapStatusChangeListener(BussinessMapViewActivity.MapContentView handler) {
        this.handler = handler;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        // Kept for onMapStatusChangeFinish, which dereferences it.
        startTarget = status.target;
    }

    @Override
    public void onMapStatusChange(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        endTarget = status.target;
        // Exactly equal coordinates mean the map did not move.
        if (startTarget.latitude == endTarget.latitude
                && startTarget.longitude == endTarget.longitude) {
            return;
        }

        // Both points go through the current projection, so the threshold is measured in screen
        // pixels regardless of zoom.
        Projection projection = handler.baiduMap.getProjection();
        Point startPixel = projection.toScreenLocation(startTarget);
        Point endPixel = projection.toScreenLocation(endTarget);

        double x_offset = Math.abs(endPixel.x - startPixel.x);
        double y_offset = Math.abs(endPixel.y - startPixel.y);
        // Moves of 10 px or less on both axes are ignored. For example, dx 8 and dy 12 still
        // triggers a refresh.
        if (x_offset > SCROLL_THRESHOLD || y_offset > SCROLL_THRESHOLD) {
            if (handler.activity.showBussList && !handler.protectedFlag) {
                handler.scheduleRefresh();
            }
            // protectedFlag suppresses one refresh. It is cleared on the first qualifying move,
            // whether or not a refresh ran.
            handler.protectedFlag = false;
        }
    }
}
