/*
 * A ScrollView whose touch handling and touch interception catch IllegalArgumentException, log it
 * and report the event as not handled.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.quameren.emaintain.utils.LogUtil;

/**
 * 捕获触摸事件处理中抛出的IllegalArgumentException的滚动视图
 *
 */
public class ScrollViewFixed extends ScrollView {

	public ScrollViewFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewFixed(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = false;
		try {
			// If the exception occurs, result stays false and the event counts as unconsumed.
			result = super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			LogUtil.logStackTrace(e);
		}
		return result;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		try {
			// If the exception occurs, false means the scroll view does not take the gesture from
			// its children.
			result = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			LogUtil.logStackTrace(e);
		}
		return result;
	}
}
