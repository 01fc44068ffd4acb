package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

/**
 * onRefresh() passes false and onLoadMore() passes true to requestData; nothing else differs.
 */
class NewsCollectionRefreshListener implements XListView.IXListViewListener {

    final NewsCollectionFragment owner;

    NewsCollectionRefreshListener(NewsCollectionFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onRefresh() {
        owner.requestData(false);
    }

    @Override
    public void onLoadMore() {
        owner.requestData(true);
    }
}
