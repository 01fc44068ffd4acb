/*
 * Records banner touches for BannerScrollRunnable. Every down, move, up or cancel updates
 * lastTick, and adsLoaded stays true from down or move until up or cancel, so auto-scroll waits
 * while the banner is held and for three seconds afterwards.
 */
package com.quameren.emaintain.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.quameren.emaintain.ui.PointsMallActivity.MallHeaderView;

class MallTouchListener implements OnTouchListener {
	
	final MallHeaderView holder;

	MallTouchListener(MallHeaderView holder) {
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			holder.lastTick = System.currentTimeMillis();
			holder.adsLoaded = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			holder.lastTick = System.currentTimeMillis();
			holder.adsLoaded = false;
			break;
		case MotionEvent.ACTION_MOVE:
			holder.lastTick = System.currentTimeMillis();
			holder.adsLoaded = true;
			break;
		default:
			break;
		}
		// Returning false leaves the event to the view, so the pager still handles swipes itself.
		return false;
	}

}
