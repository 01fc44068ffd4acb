/*
 * Binds the fragment's pull-to-refresh spinner to page loading in the web view. The spinner turns
 * on when a page starts and off when it finishes, and both hooks then hand the event on to the
 * parent client.
 */
package com.quameren.emaintain.ui.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

class CarDriveWebViewClient extends WebViewUrlClient {

    final CarDriveInfosFragment fragment;

    CarDriveWebViewClient(CarDriveInfosFragment fragment) {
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
}
