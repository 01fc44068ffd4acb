/*
 * Maps pull-to-refresh and load-more on one news page's list onto its loadNews, with a different
 * pair of flags for each gesture.
 */
package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class NewsListPullListener implements XListView.IXListViewListener {

    final NewsListFragment.NewsPageView owner;

    NewsListPullListener(NewsListFragment.NewsPageView owner) {
        this.owner = owner;
    }


    @Override
    public void onRefresh() {
        owner.loadNews(false, true);
    }

    @Override
    public void onLoadMore() {
        owner.loadNews(true, false);
    }
}
