/*
 * When the loaded page's title arrives, turns off the main-center refresh indicator before the
 * default title handling runs.
 */
package com.quameren.emaintain.ui.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MainCenterChromeClient extends WebChromeClient {
	final MainCenterFragment fragment;
	MainCenterChromeClient(MainCenterFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onReceivedTitle(WebView view, String title) {
		 fragment.refreshLayout.setRefreshing(false);
		 super.onReceivedTitle(view, title);
	}
}
