/*
 * Reports after every scroll change whether the page is at its very top, so a surrounding refresh
 * layout can switch pulling on or off. A vertical offset of zero calls onEnabled and any other
 * offset calls onDisabled.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView inside a pull-to-refresh layout: it tells its listener whether the page stands at its
 * top (pulling may refresh) or is scrolled down (pulling scrolls the page).
 */
public class RefreshWebView extends WebView {

	private PullStateListener listener;

	public RefreshWebView(Context context) {
		super(context);
	}

	public RefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RefreshWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setWebViewListener(PullStateListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			// Only the vertical offset t is checked, so a horizontal scroll while at the top calls
			// onEnabled again. The listener may therefore hear the same state many times in a row.
			if (t == 0) {
				listener.onEnabled();
			} else {
				listener.onDisabled();
			}
		}
	}

	public interface PullStateListener {
		void onEnabled();

		void onDisabled();
	}
}
