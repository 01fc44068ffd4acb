/*
 * Prepares the share title and forwards share data to WebAppInterface.shareNews. A share title
 * already set on the interface is kept; otherwise it is built from the given title or, failing
 * that, the page title.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

class WebAppShareRunnable implements Runnable {

    final NewsDetailActivity.WebAppInterface webAppInterface;
    final String flag;
    final String title;
    final String link;
    final String imageUrl;

    WebAppShareRunnable(NewsDetailActivity.WebAppInterface wai, String flag, String title, String link, String imageUrl) {
        webAppInterface = wai;
        this.flag = flag;
        this.title = title;
        this.link = link;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        // Only flag "1" sets canRegisterForTimeline; null or any other value leaves it false.
        boolean canRegisterForTimeline = "1".equals(flag) ? true : false;

        if (TextUtils.isEmpty(webAppInterface.shareTitle) && !TextUtils.isEmpty(title)) {
            // Titles over 12 characters are cut to 12 plus '...'; e.g. a 20-character title
            // becomes 15 characters.
            if (title.length() > 12) {
                webAppInterface.shareTitle = title.substring(0, 12) + "...";
            } else {
                webAppInterface.shareTitle = title;
            }
        }

        if (TextUtils.isEmpty(webAppInterface.shareTitle)) {
            webAppInterface.shareTitle = webAppInterface.activity.contentView.getPageTitle();
        }

        webAppInterface.shareNews(webAppInterface.shareTitle, title, link, imageUrl, canRegisterForTimeline);

    }
}
