package com.quameren.emaintain.ui.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

class CarEarningMoneyWebViewClient extends WebViewUrlClient {

	CarEarningMoneyWebViewClient(CarEarningMoneyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished(WebView webview, String s) {
		// The spinner follows the page load: on at start, off at finish, set before the base
		// client handles each event.
		fragment.refreshLayout.setRefreshing(false);
		super.onPageFinished(webview, s);
	}

	@Override
	public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		fragment.refreshLayout.setRefreshing(true);
		super.onPageStarted(webview, s, bitmap);
	}

	final CarEarningMoneyFragment fragment;
}
