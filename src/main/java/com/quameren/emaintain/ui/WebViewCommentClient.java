/*
 * Web client for the WebView screen. It turns comment links into a bottom dialog, and on each
 * finished page it calls the page's share-info and page-info scripts, updates the title and stores
 * the URL.
 */
package com.quameren.emaintain.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

class WebViewCommentClient extends WebViewUrlClient {

    final WebViewActivity.WebViewContainer owner;

    WebViewCommentClient(WebViewActivity.WebViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://comment/?informationId=")) {
            String informationId = null;
            if (url.length() > "http://comment/?informationId=".length()) {
                // Takes the segment after the first '=', so a link ending "informationId=42" gives
                // "42". A link with nothing after the prefix passes null.
                informationId = url.split("=")[1];
            }
            owner.showBottomDialog(informationId);
        } else {
            // Other URLs go to WebViewUrlClient; comment links return true, so the WebView does
            // not load them.
            return super.shouldOverrideUrlLoading(view, url);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Both scripts run only after the page has finished, when its functions are defined.
        view.loadUrl("javascript:getShareInfos()");
        view.loadUrl("javascript:getBasePageInfos()");
        owner.swipeRefreshLayout.setRefreshing(false);
        owner.activity.setBackActivityTitle(view.getTitle());
        owner.updateTitleLeftVisibility();
        // Records the URL of the last page that finished loading.
        owner.activity.url = url;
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

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
    }


}
