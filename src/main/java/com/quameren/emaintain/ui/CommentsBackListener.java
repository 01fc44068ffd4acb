package com.quameren.emaintain.ui;

import android.view.View;

/**
 * Back button that goes back within contentView instead of closing the activity.
 */
class CommentsBackListener implements View.OnClickListener {

    final BussinessCommentsActivity activity;

    CommentsBackListener(BussinessCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentView.goBack();
    }
}
