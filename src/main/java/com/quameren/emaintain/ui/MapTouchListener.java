/*
 * Map touch listener that tracks whether a finger is on the map during a gesture, and hides the
 * move-refresh tip on any touch.
 */
package com.quameren.emaintain.ui;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap.OnMapTouchListener;

class MapTouchListener implements OnMapTouchListener {
    /** The UI instance */
    final BussinessMapViewActivity.MapContentView handler;

    /**
     * Construct an instance
     * 
     * @param handler
     *            - The UI instance
     */
    MapTouchListener(BussinessMapViewActivity.MapContentView handler) {
        this.handler = handler;
    }

    @Override
    public void onTouch(MotionEvent me) {
        // Set on every event, including moves, and cleared only on ACTION_UP, so the flag stays
        // true while the finger is down.
        handler.mapTouched = true;
        handler.moveRefreshTip.setVisibility(View.GONE);
        if (me.getAction() == MotionEvent.ACTION_UP) {
            handler.mapTouched = false;
        }
    }
}
