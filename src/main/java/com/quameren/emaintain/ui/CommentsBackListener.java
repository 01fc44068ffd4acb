package com.quameren.emaintain.ui;

import android.view.View;

/**
 * The title, once comments are shown, opens and closes the comment type layer.
 */
class CommentsBackListener implements View.OnClickListener {

    final BussinessCommentsActivity activity;

    CommentsBackListener(BussinessCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentView.toggleTypeLayer();
    }
}
