package com.quameren.emaintain.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

class DownInWebViewClient
    extends WebViewUrlClient {
        final WebViewDownInActivity.DownInWebViewContainer this$0;
        
        DownInWebViewClient(final WebViewDownInActivity.DownInWebViewContainer downinwebviewcontainer) {
            super();
            this$0 = downinwebviewcontainer;
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
        	super.onPageFinished(view, url);
            this$0.swipeRefreshLayout.setRefreshing(false);
            this$0.titleView.setText(view.getTitle());
            view.loadUrl("javascript:getBasePageInfos()");
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            this$0.swipeRefreshLayout.setRefreshing(true);
            super.onPageStarted(view, url, favicon);
        }
        
        @Override
        public void closeActivity() {
            this$0.activity.finish();
        }
    }
