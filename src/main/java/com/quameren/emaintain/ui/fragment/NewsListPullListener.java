package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class NewsListPullListener implements XListView.a_2 {

    final NewsListFragment.NewsPageView owner;

    NewsListPullListener(NewsListFragment.NewsPageView owner) {
        this.owner = owner;
    }


    /**
     * The two callbacks differ only in the flags passed to loadNews.
     */
    @Override
    public void a() {
        owner.loadNews(false, true);
    }

    @Override
    public void b() {
        owner.loadNews(true, false);
    }
}
