/*
 * Click listener that calls showCommentDialog on NewsCommentsActivity for any clicked view.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class NewsCommentsClickListener implements View.OnClickListener {

    final NewsCommentsActivity activity;

    NewsCommentsClickListener(NewsCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCommentDialog();
    }
}
