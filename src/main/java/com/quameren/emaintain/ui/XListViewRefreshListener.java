/*
 * Maps XListView callbacks to page loads: onRefresh calls loadPage(false, true), and onLoadMore
 * calls loadPage(true, false).
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class XListViewRefreshListener implements XListView.IXListViewListener {
    final GasCardListsActivity.ListContentView owner;

    XListViewRefreshListener(final GasCardListsActivity.ListContentView listContentView) {
        this.owner = listContentView;
    }

    @Override
    public void onRefresh(){
        owner.loadPage(false, true);
    }

    @Override
    public void onLoadMore(){
        owner.loadPage(true, false);
    }
}
