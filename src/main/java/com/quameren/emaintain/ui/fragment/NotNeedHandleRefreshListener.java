/*
 * On load-more, sets firstPage when hasMoreData is true, then loads with firstPage unless
 * lastPageReached is set, in which case nothing is requested.
 */
package com.quameren.emaintain.ui.fragment;

class NotNeedHandleRefreshListener implements NotNeedHandleFragment.LoadMoreListener {

    final NotNeedHandleFragment owner;

    NotNeedHandleRefreshListener(NotNeedHandleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        if (owner.hasMoreData()) {
            owner.firstPage = true;
        }
        if (!owner.lastPageReached) {
            owner.loadData(owner.firstPage);
        }
    }
}
