/*
 * Ties the fragment's pull-to-refresh spinner to its WebView's page loads: the spinner turns on
 * when a page starts and off when it finishes, and each callback then passes on to the base URL
 * client's own handling.
 */
package com.quameren.emaintain.ui.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

class CarDrivingEarningWebViewClient extends WebViewUrlClient {

	CarDrivingEarningWebViewClient(CarDrivingEarningFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		fragment.refreshLayout.setRefreshing(false);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.refreshLayout.setRefreshing(true);
		super.onPageStarted(view, url, favicon);
	}

	final CarDrivingEarningFragment fragment;
}
