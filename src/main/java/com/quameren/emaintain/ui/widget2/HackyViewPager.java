/*
 * Wraps ViewPager's touch interception so that an IllegalArgumentException thrown while deciding
 * whether to take a gesture is caught, and the event is left to the child page.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable photos: a multi-touch gesture that the pager cannot follow
 * (IllegalArgumentException "pointerIndex out of range") is left to the page instead of crashing.
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// False means the pager does not take this event; later events go through the same
			// check again.
			return false;
		}
	}
}
