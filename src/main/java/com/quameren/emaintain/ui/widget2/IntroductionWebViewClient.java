/*
 * Reloads every requested URL in the WebView that asked and returns true, marking the navigation
 * handled; the stored ServiceIntroductionFrame is not read here.
 */
package com.quameren.emaintain.ui.widget2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the introduction page's links inside its own WebView.
 */
class IntroductionWebViewClient extends WebViewClient {

	final ServiceIntroductionFrame owner;

	IntroductionWebViewClient(ServiceIntroductionFrame owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
