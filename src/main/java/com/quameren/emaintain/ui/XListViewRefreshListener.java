package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

/**
 * Maps the two XListView callbacks to loadPage, with the flag arguments reversed between them.
 */
class XListViewRefreshListener implements XListView.a_2 {
    final GasCardListsActivity.ListContentView owner;

    XListViewRefreshListener(final GasCardListsActivity.ListContentView listContentView) {
        this.owner = listContentView;
    }

    @Override
    public void a(){
        owner.loadPage(false, true);
    }

    @Override
    public void b(){
        owner.loadPage(true, false);
    }
}
