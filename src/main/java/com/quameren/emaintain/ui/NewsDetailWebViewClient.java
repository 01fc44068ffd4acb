/*
 * Ties the news WebView's page lifecycle to the detail screen: the refresh spinner runs from page
 * start to finish, finished pages get share data requested through JavaScript and set the title,
 * and a comment URL opens the share dialog instead of loading.
 */
package com.quameren.emaintain.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

class NewsDetailWebViewClient extends WebViewUrlClient {

    final NewsDetailActivity.NewsContentView contentView;

    NewsDetailWebViewClient(NewsDetailActivity.NewsContentView newsContentView) {
        contentView = newsContentView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        contentView.refreshLayout.setRefreshing(false);

        // Invokes JavaScript functions defined by the loaded page to collect share data.
        view.loadUrl("javascript:getShareTitle()");
        view.loadUrl("javascript:getShareInfos()");

        // Falls back to '资讯详情' (news detail) when the page has no title.
        contentView.activity.setBackActivityTitle(TextUtils.isEmpty(view.getTitle()) ? "资讯详情" : view.getTitle());

        contentView.updateBackButton();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;

        if (url.startsWith("http://comment/?informationId=")) {
            String informationId = null;
            if (url.length() > "http://comment/?informationId=".length())
                informationId = url.split("=")[1];
            contentView.showShareDialog(informationId);
            handled = true;
        } else {

            handled = super.shouldOverrideUrlLoading(view, url);

        }


        return handled;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        contentView.refreshLayout.setRefreshing(true);
        super.onPageStarted(view, url, favicon);
    }
}
