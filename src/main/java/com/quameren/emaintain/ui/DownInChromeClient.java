/*
 * Chrome client for the WebViewDownInActivity container. When a page title arrives, it stops the
 * pull-to-refresh spinner and shows the title in the container's title view.
 */
package com.quameren.emaintain.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DownInChromeClient extends WebChromeClient {
        final WebViewDownInActivity.DownInWebViewContainer owner;
        
        DownInChromeClient(final WebViewDownInActivity.DownInWebViewContainer container) {
            super();
            owner = container;
        }
        
        @Override
        public void onReceivedTitle(WebView view, String title) {
            owner.swipeRefreshLayout.setRefreshing(false);
            // The text comes from view.getTitle() rather than from the title argument.
            owner.titleView.setText(view.getTitle());
            super.onReceivedTitle(view, title);
        }
    }
