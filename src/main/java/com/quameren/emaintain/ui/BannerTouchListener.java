/*
 * Writes banner touches into the MallTopView state that BannerAutoScrollRunnable reads. Down and
 * move set autoScrolling, which blocks auto-scroll, and up and cancel clear it. Every one of these
 * events stamps lastScrollTime, so the idle delay restarts after any touch.
 */
package com.quameren.emaintain.ui;

import android.view.MotionEvent;
import android.view.View;

import com.quameren.emaintain.ui.IntegralMallActivity.MallTopView;

class BannerTouchListener implements View.OnTouchListener {
	final MallTopView owner;

	BannerTouchListener(MallTopView mallTopView) {
		this.owner = mallTopView;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.lastScrollTime = System.currentTimeMillis();
			owner.autoScrolling = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			owner.lastScrollTime = System.currentTimeMillis();
			owner.autoScrolling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			owner.lastScrollTime = System.currentTimeMillis();
			owner.autoScrolling = true;
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the pager still handles the swipe
		// itself.
		return false;
	}
}
