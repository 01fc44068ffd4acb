package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.RefreshWebView;

class WebViewRefreshStateListener implements RefreshWebView.PullStateListener {

    final WebViewActivity.WebViewContainer owner;

    WebViewRefreshStateListener(WebViewActivity.WebViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onPullStart() {
    }

    /**
     * When the page reports pulling disabled, swipe refresh is turned off. onPullStart changes
     * nothing.
     */
    @Override
    public void onPullDisable() {
        owner.swipeRefreshLayout.setEnabled(false);
    }

}
