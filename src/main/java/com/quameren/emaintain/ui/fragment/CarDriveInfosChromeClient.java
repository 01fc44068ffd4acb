/*
 * Stops the drive-info fragment's refresh indicator when the web view reports a page title, then
 * lets WebChromeClient handle the title as usual.
 */
package com.quameren.emaintain.ui.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CarDriveInfosChromeClient extends WebChromeClient {
	final CarDriveInfosFragment fragment;
	CarDriveInfosChromeClient(CarDriveInfosFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onReceivedTitle(WebView view, String title) {
		 fragment.refreshLayout.setRefreshing(false);
		 super.onReceivedTitle(view, title);
	}
}
