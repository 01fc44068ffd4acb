/*
 * Drives the home page's swipe-refresh spinner from page start and finish, and after each finished
 * page either reloads business info or saves the URL per city.
 */
package com.quameren.emaintain.ui.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;
import com.quameren.emaintain.utils.PreferenceHelper;

class MainWebPageWebViewClient extends WebViewUrlClient {
	final MainWebPageFragment fragment;
	MainWebPageWebViewClient(MainWebPageFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		fragment.swipeRefresh.setRefreshing(false);
		super.onPageFinished(view, url);
		// needReload true means the page still needs business info; once MainWebPageUrlHandler
		// clears it, the finished URL is saved under the selected city.
		if (fragment.needReload) {
			fragment.loadBusinessInfo();
		} else {
			PreferenceHelper.getInstance().saveMainPageUrl(LocationManager2.getInstance().getSelectedCity(), url);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.swipeRefresh.setRefreshing(true);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Any SSL error cancels the load.
		handler.cancel();
	}
}
