/*
 * Reloads shops after the map has been dragged far enough. The target at the start of a status
 * change is kept and compared with the target when the change finishes. No request is made when
 * the target is unchanged, when both screen offsets are 10 pixels or less, or on the first move
 * that qualifies, which only clears firstLoad.
 */
package com.quameren.emaintain.ui;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener { // 地图监听事件
    static final double MOVE_THRESHOLD_PX = 10.000000000000000;
    LatLng startTarget;
    LatLng finishTarget;
    final CarCardSupportShopMapActivity.MapLayout host;

    MapStatusListener(CarCardSupportShopMapActivity.MapLayout host) {
        this.host = host;
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        this.finishTarget = status.target;
        if (this.startTarget.latitude == this.finishTarget.latitude
                && this.startTarget.longitude == this.finishTarget.longitude) {
            return;
        }
        Projection projection = this.host.baiduMap.getProjection();
        Point pStart = projection.toScreenLocation(this.startTarget);
        Point pEnd = projection.toScreenLocation(this.finishTarget);
        // Distances are in screen pixels under the current projection. For example, a move from
        // (100,200) to (105,215) gives offsets of 5 and 15, and 15 > 10 triggers a load.
        double xM = Math.abs(pEnd.x - pStart.x);
        double yM = Math.abs(pEnd.y - pStart.y);
        if (xM > 10.000000000000000 || yM > 10.000000000000000) { // 移动距离超过10像素
            if (!this.host.firstLoad) // 第一次不加载
                this.host.requestShops();
            this.host.firstLoad = false;
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) { // 获得起始点坐标
        // startTarget must be set here before onMapStatusChangeFinish reads it.
        this.startTarget = status.target;
    }
}
