/*
 * Web view client for the WebViewDownInActivity container. It turns the swipe-refresh spinner on
 * when a page starts and off when the page finishes, copies the page title into the title view,
 * and finishes the activity when the base client asks it to close.
 */
package com.quameren.emaintain.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

class DownInWebViewClient
    extends WebViewUrlClient {
        final WebViewDownInActivity.DownInWebViewContainer owner;
        
        DownInWebViewClient(final WebViewDownInActivity.DownInWebViewContainer container) {
            super();
            owner = container;
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
        	super.onPageFinished(view, url);
            owner.swipeRefreshLayout.setRefreshing(false);
            owner.titleView.setText(view.getTitle());
            // Runs the page's own getBasePageInfos() script after every finished load, reloads
            // included.
            view.loadUrl("javascript:getBasePageInfos()");
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            owner.swipeRefreshLayout.setRefreshing(true);
            super.onPageStarted(view, url, favicon);
        }
        
        @Override
        public void closeActivity() {
            owner.activity.finish();
        }
    }
