/*
 * Connects XListView's pull gestures to CommentListView.loadComments: pull-to-refresh calls it
 * with false and load-more with true.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class NewsCommentsListViewListener implements XListView.IXListViewListener {

    final NewsCommentsActivity.CommentListView commentListView;

    NewsCommentsListViewListener(NewsCommentsActivity.CommentListView listView) {
        commentListView = listView;
    }

    @Override
    public void onRefresh() {
        commentListView.loadComments(false);
    }

    @Override
    public void onLoadMore() {
        commentListView.loadComments(true);
    }
}
