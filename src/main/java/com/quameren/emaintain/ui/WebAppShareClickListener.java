package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.startup.ShareHelper;

/**
 * Share button from the page: the share data must be set before the dialog opens, since the dialog
 * shares what ShareHelper holds.
 */
class WebAppShareClickListener implements View.OnClickListener {
    final NewsDetailActivity.WebAppInterface webAppInterface;
    final String flag;
    final String title;
    final String link;
    final String imageUrl;

    WebAppShareClickListener(NewsDetailActivity.WebAppInterface wai, String flag, String title, String link, String imageUrl) {
        webAppInterface = wai;
        this.flag = flag;
        this.title = title;
        this.link = link;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.share(flag,
                title, link, imageUrl);
        ShareHelper.showShareDialog(webAppInterface.activity);
    }
}
