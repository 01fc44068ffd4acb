/*
 * Applies a title passed in through WebAppInterface: stores it as defaultTitle, shows the favorite
 * icon, loads the collected state from the intent's hasCollect extra when the title is non-empty,
 * and wires the icon to NewsDetailFavoriteClickListener.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

class NewsDetailTitleRunnable implements Runnable {

    final NewsDetailActivity.WebAppInterface webAppInterface;
    final String title;

    NewsDetailTitleRunnable(NewsDetailActivity.WebAppInterface wai, String title) {
        webAppInterface = wai;
        this.title = title;
    }

    @Override
    public void run() {
        webAppInterface.activity.defaultTitle = title;
        webAppInterface.activity.titleRight2IMG.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(webAppInterface.activity.defaultTitle)) {
            webAppInterface.activity.collectState = webAppInterface.activity.getIntent().getStringExtra("hasCollect");
            webAppInterface.activity.refreshCollectIcon();
        }

        // The listener keeps this runnable to reach the activity on click.
        webAppInterface.activity.titleRight2IMG.setOnClickListener(new NewsDetailFavoriteClickListener(this));

    }
}
