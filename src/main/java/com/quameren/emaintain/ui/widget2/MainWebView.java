/*
 * WebView that reports its scroll position to one optional listener. On every scroll change it
 * re-measures the content height and fires a bottom, top or middle callback, at most one per
 * event.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MainWebView extends WebView {

	// -999999 means the range has not been measured yet
	private int scrollRange = -999999;

	public MainWebView(Context context) {
		super(context);
	}

	public MainWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The range is measured on each scroll event, as the page may have grown or changed.
		scrollRange = computeVerticalScrollRange();
		if (scrollListener != null) {
			// Bottom is checked before top, so a page shorter than the view at scrollY 0 reports
			// bottom: with scrollY 0, height 800 and range 600, 0+800 >= 600. A negative scrollY
			// fires no callback.
			if (isAtBottom()) {
				scrollListener.onScrollBottom();
			} else if (isAtTop()) {
				scrollListener.onScrollTop();
			} else if (getScrollY() > 0){
				scrollListener.onScrollMiddle();
			}
		}
	}

	private boolean isAtBottom() {
		return getScrollY() + getHeight() >= scrollRange;
	}

	private boolean isAtTop() {
		return getScrollY() == 0;
	}

	public static interface OnScrollPositionListener {
		void onScrollTop();

		void onScrollMiddle();

		void onScrollBottom();
	}

	private OnScrollPositionListener scrollListener;

	public void setScrollListener(OnScrollPositionListener scrollListener) {
		this.scrollListener = scrollListener;
	}

}
