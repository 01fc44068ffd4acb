/*
 * Marks the map as touched while a gesture lasts and hides the move tip. locating is true on every
 * touch event and becomes false again on ACTION_UP, and MapLoadRunnable checks it before loading.
 */
package com.quameren.emaintain.ui;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;

class MapTouchListener2 implements BaiduMap.OnMapTouchListener { // 地图监听事件

    final CarCardSupportShopMapActivity.MapLayout host;

    MapTouchListener2(CarCardSupportShopMapActivity.MapLayout host) {
        this.host = host;
    }

    @Override
    public void onTouch(MotionEvent event) {
        this.host.locating = true;
        this.host.moveTipView.setVisibility(View.GONE);
        if (event.getAction() == MotionEvent.ACTION_UP) { // 抬起时重置标记
            this.host.locating = false;
        }
    }
}
