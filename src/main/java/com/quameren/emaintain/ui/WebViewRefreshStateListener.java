package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.RefreshWebView;

class WebViewRefreshStateListener implements RefreshWebView.PullStateListener {

    final WebViewActivity.WebViewContainer owner;

    WebViewRefreshStateListener(WebViewActivity.WebViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onEnabled() {
        owner.swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Swipe refresh is on only while the page is scrolled to its top; once it scrolls away it is
     * turned off.
     */
    @Override
    public void onDisabled() {
        owner.swipeRefreshLayout.setEnabled(false);
    }

}
