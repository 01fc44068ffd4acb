/*
 * Ends the home page's swipe-refresh spinner as soon as the web view receives the page title,
 * ahead of the default title handling.
 */
package com.quameren.emaintain.ui.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MainWebPageChromeClient extends WebChromeClient {
	final MainWebPageFragment fragment;
	MainWebPageChromeClient(MainWebPageFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onReceivedTitle(WebView view, String title) {
		 fragment.swipeRefresh.setRefreshing(false);
		 super.onReceivedTitle(view, title);
	}
}
