package com.quameren.emaintain.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DownInChromeClient extends WebChromeClient {
        final WebViewDownInActivity.DownInWebViewContainer this$0;
        
        DownInChromeClient(final WebViewDownInActivity.DownInWebViewContainer downinwebviewcontainer) {
            super();
            this$0 = downinwebviewcontainer;
        }
        
        @Override
        public void onReceivedTitle(WebView view, String title) {
            this$0.swipeRefreshLayout.setRefreshing(false);
            this$0.titleView.setText(view.getTitle());
            super.onReceivedTitle(view, title);
        }
    }
