/*
 * Stops the web page's swipe-refresh spinner and disables the gesture, which stays off until
 * WebViewRefreshStateListener.onEnabled turns it back on.
 */
package com.quameren.emaintain.ui;

class WebAppStopRefreshTask implements Runnable {

    final WebViewActivity.WebAppInterface owner;

    WebAppStopRefreshTask(WebViewActivity.WebAppInterface owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.webContainer.swipeRefreshLayout.setRefreshing(false);
        owner.activity.webContainer.swipeRefreshLayout.setEnabled(false);
    }
}
