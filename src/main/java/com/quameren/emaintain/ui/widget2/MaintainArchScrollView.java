/*
 * ScrollView that can leave touch gestures to an embedded XListView. On each intercept check it
 * looks up the list and tests whether the touch's vertical position falls within the list. When it
 * does and both e() and f() on the list return true, it declines to intercept; in every other case
 * it uses normal ScrollView handling.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.quameren.emaintain.R;

import me.maxwin.view.XListView;

public class MaintainArchScrollView extends ScrollView {

	public MaintainArchScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public MaintainArchScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaintainArchScrollView(Context context) {
		super(context);
	}

	private XListView listView;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The list is looked up again on each call; if the id is absent, listView is null and
		// isTouchInListView returns false.
		this.listView = (XListView) findViewById(R.id.maintain_archives_lv);
		boolean isTouchInListview = isTouchInListView(ev);
		if (isTouchInListview) {
			if (listView.e() && listView.f()) {
				return false;
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	@SuppressWarnings("unused")
	private boolean isTouchInPieChart(MotionEvent e) {
		PieChartView wheelMenu = (PieChartView)this.findViewById(R.id.maintain_archives_wheelMenu);
		if (wheelMenu != null) {
			int wheelMenuHeight = wheelMenu.getHeight();
			int locY[] = new int[2];
			float y = e.getRawY();
			wheelMenu.getLocationInWindow(locY);
			if (y >= locY[1] && y <= locY[1] + wheelMenuHeight) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Only the Y coordinate is compared, so a touch beside the list at the same height counts. For
	 * a list at y=300 with height 500, raw Y values from 300 to 800 inclusive return true.
	 */
	private boolean isTouchInListView(MotionEvent e) {
		if (listView != null) {
			int listViewHeight = listView.getHeight();
			int locY[] = new int[2];
			float y = e.getRawY();
			listView.getLocationInWindow(locY);
			if (y >= locY[1] && y <= listViewHeight + locY[1]) {
				return true;
			}
		}
		return false;
	}

}
