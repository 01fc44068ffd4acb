/*
 * While a finger is on the map, locateDone is set so MapShopLoadTask2 skips loading, and the
 * move-refresh tip is hidden. On ACTION_UP the flag is cleared again.
 */
package com.quameren.emaintain.ui;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;

class MapTouchListener3 implements BaiduMap.OnMapTouchListener {

	private final NewMapViewActivity.ShopMapView owner;

	MapTouchListener3(NewMapViewActivity.ShopMapView owner) {
		this.owner = owner;
	}

	@Override
	public void onTouch(MotionEvent e) {
		owner.locateDone = true;
		owner.moveRefreshTip.setVisibility(View.GONE);
		if (e.getAction() == MotionEvent.ACTION_UP) {
			owner.locateDone = false;
		}
	}

}
