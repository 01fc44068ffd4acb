/*
 * Records touch state on the banner's pager. Every down, move, up or cancel event updates
 * lastTouchTime. userTouching stays true from down until up or cancel, and the auto-scroll
 * runnable reads both values.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.MotionEvent;
import android.view.View;

class AdBannerTouchListener implements View.OnTouchListener {
	final AdBannerView owner;
	AdBannerTouchListener(AdBannerView owner) {
		this.owner = owner;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.lastTouchTime = System.currentTimeMillis(); //记录滑动时间戳
			owner.userTouching = true; //用户正在touch...
			break;
		case MotionEvent.ACTION_MOVE:
			owner.lastTouchTime = System.currentTimeMillis(); //滑动时刷新touch时间戳
			owner.userTouching = true; //用户正在touch...
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			owner.lastTouchTime = System.currentTimeMillis(); //抬起时也需要刷新touch时间戳
			owner.userTouching = false; //用户停止touch
			break;
		}
		// Returning false leaves the event unconsumed, so the pager still handles the swipe
		// itself.
		return false;
	}
}
