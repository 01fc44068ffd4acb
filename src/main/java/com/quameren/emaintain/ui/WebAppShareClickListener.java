/*
 * Share action for the news detail screen: on click it hands the captured title, content, link and
 * image URL to ShareHelper.shareText and opens sharing for the activity.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.startup.ShareHelper;

class WebAppShareClickListener implements View.OnClickListener {
    final NewsDetailActivity.WebAppInterface webAppInterface;
    final String title;
    final String content;
    final String imageUrl;
    final String link;

    // Arguments in the order shareNews passes them: title, description, image, share url.
    WebAppShareClickListener(NewsDetailActivity.WebAppInterface wai, String title, String content, String imageUrl, String link) {
        webAppInterface = wai;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        // shareText takes the link before the image URL, the reverse of the constructor's order.
        ShareHelper.shareText(title,
                content, link, imageUrl);
        ShareHelper.share(webAppInterface.activity);
    }
}
