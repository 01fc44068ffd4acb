package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

/**
 * a() passes false and b() passes true to requestData; nothing else differs.
 */
class NewsCollectionRefreshListener implements XListView.a_2 {

    final NewsCollectionFragment owner;

    NewsCollectionRefreshListener(NewsCollectionFragment owner) {
        this.owner = owner;
    }


    @Override
    public void a() {
        owner.requestData(false);
    }

    @Override
    public void b() {
        owner.requestData(true);
    }
}
