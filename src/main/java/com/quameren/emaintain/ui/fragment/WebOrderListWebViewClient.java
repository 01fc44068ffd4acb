/*
 * Links the order list WebView's loading to the fragment's refresh spinner and, once a page
 * finishes, calls the page's getBasePageInfos script.
 */
package com.quameren.emaintain.ui.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

class WebOrderListWebViewClient extends WebViewUrlClient {

	WebOrderListWebViewClient(WebOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void closeActivity() {
		// A close request finishes the fragment's host activity.
		fragment.getActivity().finish();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.refreshLayout.setRefreshing(false);
		// The script runs after the base client's finish handling and after the spinner stops.
		view.loadUrl("javascript:getBasePageInfos()");
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.refreshLayout.setRefreshing(true);
		super.onPageStarted(view, url, favicon);
	}

	final WebOrderListFragment fragment;
}
