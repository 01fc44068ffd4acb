/*
 * Share button handler. On click it hands the title, content, link and image URL captured at
 * construction to ShareHelper.shareText, then opens sharing with ShareHelper.share for the
 * WebViewActivity.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.startup.ShareHelper;

class ShareClickListener implements View.OnClickListener {
    final WebViewActivity.WebAppInterface owner;
    final String content;
    final String imgUrl;
    final String title;
    final String url;

    ShareClickListener(final WebViewActivity.WebAppInterface owner, String title, String content, String url, String imgUrl) {
        this.owner = owner;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imgUrl = imgUrl;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.shareText(title, content, url, imgUrl);
        ShareHelper.share(owner.activity);
    }
}
