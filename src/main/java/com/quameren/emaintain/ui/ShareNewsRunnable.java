/*
 * Chooses the short share title for the WebViewActivity interface, then calls shareNews with it,
 * the full title, content, image and a show flag that is true only for flag "1".
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

class ShareNewsRunnable implements Runnable {
    final WebViewActivity.WebAppInterface owner;
    final String content;
    final String flag;
    final String imgUrl;
    final String title;

    ShareNewsRunnable(final WebViewActivity.WebAppInterface owner, String flag, String title, String content, String imgUrl) {
        this.owner = owner;
        this.flag = flag;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
    }

    @Override
    public void run() {
        boolean show = "1".equals(flag);
        // An existing shareTitle is kept. Otherwise a non-empty title is used, cut to its first 12
        // characters plus "..." when it is longer, so a 15-character title becomes 12 characters
        // and three dots.
        if (!(!TextUtils.isEmpty(owner.shareTitle) || TextUtils.isEmpty(title)))
            if (title.length() > 12)
                owner.shareTitle = (new StringBuilder()).append(title.substring(0, 12)).append("...").toString();
            else
                owner.shareTitle = title;
        // When both are empty, the container's page title is used.
        if (TextUtils.isEmpty(owner.shareTitle))
            owner.shareTitle = owner.activity.webContainer.getPageTitle();
        owner.shareNews(owner.shareTitle, title, content, imgUrl, show);
    }
}
