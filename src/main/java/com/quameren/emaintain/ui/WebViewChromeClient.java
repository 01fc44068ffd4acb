package com.quameren.emaintain.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * When the page reports a title, stops the refresh spinner and sets the screen title from
 * view.getTitle(), not from the title argument, before the default handling.
 */
class WebViewChromeClient extends WebChromeClient {

    final WebViewActivity.WebViewContainer owner;

    WebViewChromeClient(WebViewActivity.WebViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        owner.swipeRefreshLayout.setRefreshing(false);
        owner.activity.setBackActivityTitle(view.getTitle());
        super.onReceivedTitle(view, title);
    }

}
