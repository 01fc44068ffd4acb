package com.quameren.emaintain.ui;

class RefreshListener
    implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
        final WebViewDownInActivity.DownInWebViewContainer this$0;
        
        RefreshListener(final WebViewDownInActivity.DownInWebViewContainer downinwebviewcontainer) {
            this$0 = downinwebviewcontainer;
        }
        
        @Override
        public void onRefresh() {
            this$0.webView.reload();
        }
    }
