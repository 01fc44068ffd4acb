/*
 * ScrollView for the main screen that leaves touches over the ad ViewPager to that pager and
 * reports scroll position to an optional listener. onInterceptTouchEvent tests the raw touch Y
 * against the pager's vertical bounds. onScrollChanged refreshes the cached scroll range and then
 * calls at most one of the bottom, top or scrolling callbacks.
 */
package com.quameren.emaintain.ui.cv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.quameren.emaintain.R;
import com.jfeinstein.jazzyviewpager.ViewPager;

/**
 * 主界面布局
 * 
 * 
 */
public class MainScrollView extends ScrollView {

	/**
	 * 滚动控制器
	 */
	private ScrollListener scrollListener;

	/**
	 * 滚动范围
	 */
	private int scrollRange = -999999;

	/**
	 * 检测是否滚动到了底部
	 * 
	 * @return
	 */
	private boolean isAtBottom() {
		// The lower edge of the visible area is compared with the content range; e.g. scrollY 1200
		// plus height 800 against a range of 2000 counts as bottom.
		return getScrollY() + getHeight() >= scrollRange;
	}

	/**
	 * 判断当前触摸点是否在广告窗口
	 * 
	 * @param ev
	 * @return
	 */
	private boolean isTouchInsidePager(MotionEvent ev) {
		// The pager is looked up again on every intercept, so the layout must hold a ViewPager
		// with this id.
		final ViewPager viewPager = (ViewPager) findViewById(R.id.main_ad_viewpager);
		final int viewPagerHeight = viewPager.getHeight();
		final int[] pos = new int[2];
		final float y = ev.getRawY();
		viewPager.getLocationInWindow(pos);

		// Both edges are inclusive: with the pager at Y 100 and height 300, any Y from 100 to 400
		// counts as inside.
		if (y >= pos[1] && y <= pos[1] + viewPagerHeight) {
			return true;
		}
		return false;
	}

	/**
	 * 是否滚动到头部
	 * 
	 * @return
	 */
	private boolean isAtTop() {
		return getScrollY() == 0;
	}

	/**
	 * 设置滚动监听器
	 * 
	 * @param scrollListener
	 */
	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public MainScrollView(Context context) {
		super(context);
	}

	public MainScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(isTouchInsidePager(ev)){
			// Returning false leaves the whole gesture to the pager, so its horizontal swipes are
			// not taken over by vertical scrolling.
			return false;
		}else{
			return super.onInterceptTouchEvent(ev);
		}
	}
	
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The range is measured on each scroll, as the content may have grown since the last one.
		scrollRange = computeVerticalScrollRange();
		// 通过滚动条，判断当前的状态
		if (scrollListener != null) {
			// Bottom is tested first, so content no taller than the view, where scrollY 0 also
			// passes the bottom test, reports bottom rather than top.
			if (isAtBottom()) {
				scrollListener.onScrollBottom();
			} else if (isAtTop()) {
				scrollListener.onScrollTop();
			} else {
				if (getScrollY() > 0) {
					scrollListener.onScrolling();
				}
			}
		}
	}
}
