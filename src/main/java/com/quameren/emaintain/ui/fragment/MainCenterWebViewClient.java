/*
 * Ties the main-center refresh indicator to the web view's page loads: it is shown when a page
 * starts and hidden when it finishes.
 */
package com.quameren.emaintain.ui.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

class MainCenterWebViewClient extends WebViewUrlClient {
	final MainCenterFragment fragment;
	MainCenterWebViewClient(MainCenterFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.refreshLayout.setRefreshing(true);
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.refreshLayout.setRefreshing(false);
	}
}
