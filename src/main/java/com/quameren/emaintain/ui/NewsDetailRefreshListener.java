/*
 * Swipe-to-refresh reloads the news WebView; the spinner is stopped later by
 * NewsDetailWebViewClient.onPageFinished, not here.
 */
package com.quameren.emaintain.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class NewsDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NewsDetailActivity.NewsContentView contentView;

    NewsDetailRefreshListener(NewsDetailActivity.NewsContentView newsContentView) {
        contentView = newsContentView;
    }

    @Override
    public void onRefresh() {
        contentView.webView.reload();
    }
}
