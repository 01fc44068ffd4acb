/*
 * Pull-to-refresh handler that reloads the container's web view; DownInWebViewClient turns the
 * spinner back off when the reloaded page finishes.
 */
package com.quameren.emaintain.ui;

class RefreshListener
    implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
        final WebViewDownInActivity.DownInWebViewContainer container;
        
        RefreshListener(final WebViewDownInActivity.DownInWebViewContainer container) {
            this.container = container;
        }
        
        @Override
        public void onRefresh() {
            container.webView.reload();
        }
    }
