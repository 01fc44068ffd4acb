/*
 * Fills MainADDetailActivity with a full-size WebView and loads the activity's mainAd entity URL
 * as soon as the view is built, so mainAd must already be set when this view is constructed.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * 广告、资讯详情：在网页中打开广告的链接
 */
class MainADDetailView extends FrameLayout {

	final MainADDetailActivity activity;
	WebView webView;

	MainADDetailView(Context context, MainADDetailActivity activity) {
		super(context);
		this.activity = activity;
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// 链接在本页面内打开
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(activity.mainAd.getEntityUrl());
	}
}
