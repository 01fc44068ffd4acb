package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.startup.ShareHelper;

class ShareClickListener implements View.OnClickListener {
    final WebViewActivity.WebAppInterface this$1;
    final String val$content;
    final String val$imgUrl;
    final String val$title;
    final String val$url;

    ShareClickListener(final WebViewActivity.WebAppInterface webappinterface, String s, String s1, String s2, String s3) {
        this$1 = webappinterface;
        val$title = s;
        val$content = s1;
        val$url = s2;
        val$imgUrl = s3;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.shareText(val$title, val$content, val$url, val$imgUrl);
        ShareHelper.share(this$1.activity);
    }
}
