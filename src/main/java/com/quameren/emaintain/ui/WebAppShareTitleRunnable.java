/*
 * Fixes the share title on WebAppInterface and passes title, link, image URL and the timeline flag
 * to shareNews. An existing shareTitle wins; else the given title is used, shortened if long; else
 * the content view's page title.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

class WebAppShareTitleRunnable implements Runnable {

    final NewsDetailActivity.WebAppInterface webAppInterface;
    final String flag;
    final String title;
    final String link;
    final String imageUrl;

    WebAppShareTitleRunnable(NewsDetailActivity.WebAppInterface wai, String flag, String title, String link, String imageUrl) {
        webAppInterface = wai;
        this.flag = flag;
        this.title = title;
        this.link = link;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        // Only flag "1" gives true; null or any other value gives false.
        boolean canRegisterForTimeline = "1".equals(flag) ? true : false;

        if (TextUtils.isEmpty(webAppInterface.shareTitle) && !TextUtils.isEmpty(title)) {
            // E.g. a 15-character title keeps its first 12 characters and gains '...'; one of
            // exactly 12 is kept whole.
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
