/*
 * Reloads every requested URL in the WebView that asked and returns true, marking the navigation
 * handled; the stored PkgServiceIntroFrame is not read here.
 */
package com.quameren.emaintain.ui.widget2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the introduction page's links inside its own WebView.
 */
class IntroWebViewClient extends WebViewClient {

	final PkgServiceIntroFrame owner;

	IntroWebViewClient(PkgServiceIntroFrame owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
