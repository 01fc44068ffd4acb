/*
 * Stops the fragment's refresh spinner as soon as the WebView reports a page title, then lets the
 * default chrome client handle the title.
 */
package com.quameren.emaintain.ui.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CarEarningMoneyChromeClient extends WebChromeClient {

	CarEarningMoneyChromeClient(CarEarningMoneyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		fragment.refreshLayout.setRefreshing(false);
		super.onReceivedTitle(view, title);
	}

	final CarEarningMoneyFragment fragment;
}
