/*
 * Passes the WebView screen's swipe-to-refresh gesture to the container's refreshPage.
 */
package com.quameren.emaintain.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WebViewActivity.WebViewContainer owner;

    WebViewRefreshListener(WebViewActivity.WebViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.refreshPage();
    }

}
