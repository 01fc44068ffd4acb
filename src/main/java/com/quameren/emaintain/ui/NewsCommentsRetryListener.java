/*
 * Retry action for the comment screen's load-error layout; it calls loadComments with false, the
 * same call pull-to-refresh makes.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class NewsCommentsRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final NewsCommentsActivity.CommentListView commentListView;

    NewsCommentsRetryListener(NewsCommentsActivity.CommentListView listView) {
        commentListView = listView;
    }

    @Override
    public void onRetry() {
        commentListView.loadComments(false);
    }
}
