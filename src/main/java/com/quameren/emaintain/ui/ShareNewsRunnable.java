package com.quameren.emaintain.ui;

import android.text.TextUtils;

class ShareNewsRunnable implements Runnable {
    final WebViewActivity.WebAppInterface this$1;
    final String val$content;
    final String val$flag;
    final String val$imgUrl;
    final String val$title;

    ShareNewsRunnable(final WebViewActivity.WebAppInterface webappinterface, String s, String s1, String s2, String s3) {
        this$1 = webappinterface;
        val$flag = s;
        val$title = s1;
        val$content = s2;
        val$imgUrl = s3;
    }

    @Override
    public void run() {
        boolean flag1 = "1".equals(val$flag);
        if (!(!TextUtils.isEmpty(this$1.shareTitle) || TextUtils.isEmpty(val$title)))
            if (val$title.length() > 12)
                this$1.shareTitle = (new StringBuilder()).append(val$title.substring(0, 12)).append("...").toString();
            else
                this$1.shareTitle = val$title;
        if (TextUtils.isEmpty(this$1.shareTitle))
            this$1.shareTitle = this$1.activity.webContainer.getPageTitle();
        this$1.shareNews(this$1.shareTitle, val$title, val$content, val$imgUrl, flag1);
    }
}
