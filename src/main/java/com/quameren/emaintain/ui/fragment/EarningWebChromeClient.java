/*
 * Stops the earnings page's pull-to-refresh spinner once the web view reports a page title, using
 * the title as the signal that loading finished.
 */
package com.quameren.emaintain.ui.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class EarningWebChromeClient extends WebChromeClient {

	final CarDrivingEarningFragment owner;

	EarningWebChromeClient(CarDrivingEarningFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		owner.refreshLayout.setRefreshing(false);
		super.onReceivedTitle(view, title);
	}

}
