/*
 * Loads every link in the same WebView and returns true, so the URL is never handed to another
 * app.
 */
package com.quameren.emaintain.ui.cv;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the introduction page's links inside its own WebView.
 */
class ServiceWebViewClient extends WebViewClient {

	final CvServiceIntroduction owner;

	ServiceWebViewClient(CvServiceIntroduction owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
