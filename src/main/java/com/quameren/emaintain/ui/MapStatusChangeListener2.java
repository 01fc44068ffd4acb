/*
 * Decides whether a finished map movement was a real drag. The start centre is recorded when a
 * change begins. When it finishes, both centres are projected to screen pixels, and the move
 * counts only if an offset exceeds 10 pixels. A real drag reloads shops when fromPage is 2222 and
 * autoLocate is false, then clears autoLocate.
 */
package com.quameren.emaintain.ui;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

class MapStatusChangeListener2 implements BaiduMap.OnMapStatusChangeListener {

	private static final double SCROLL_THRESHOLD = 10.0d; // 10像素

	private final NewMapViewActivity.ShopMapView owner;
	LatLng startTarget; // 地图移动开始的中心点
	LatLng endTarget; // 地图移动完成后的中心点

	MapStatusChangeListener2(NewMapViewActivity.ShopMapView owner) {
		this.owner = owner;
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
		// do nothing
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {
		startTarget = status.target;
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		endTarget = status.target;
		if (startTarget.latitude != endTarget.latitude
				|| startTarget.longitude != endTarget.longitude) {
			Projection projection = owner.baiduMap.getProjection();
			Point start = projection.toScreenLocation(startTarget);
			Point end = projection.toScreenLocation(endTarget);
			// For example, a move from (100, 200) to (105, 215) gives offsets 5 and 15, and it
			// counts as a drag because 15 is above 10.
			double xoffset = Math.abs(end.x - start.x);
			double yoffset = Math.abs(end.y - start.y);
			// 当拖动距离超过给定阈值时才算真正的拖动
			if (xoffset > SCROLL_THRESHOLD || yoffset > SCROLL_THRESHOLD) {
				if (owner.activity.fromPage == 2222
						&& !owner.autoLocate) {
					owner.reloadOnMove();
				}
				owner.autoLocate = false;
			}
		}
	}

}
