/*
 * Connects XListView gestures to the list view's paging. Pull-down reloads page 0, and load-more
 * asks for currentPage + 1, so page 3 follows page 2.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class ViolationListPagingListener implements XListView.IXListViewListener {

    final ViolationOfListActivity.ViolationListView owner;

    ViolationListPagingListener(ViolationOfListActivity.ViolationListView owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadPage(0);
    }

    @Override
    public void onLoadMore() {
        owner.loadPage(owner.currentPage + 1);
    }

}
