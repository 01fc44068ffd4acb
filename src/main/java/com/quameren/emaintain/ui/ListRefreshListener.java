/*
 * Maps the list's two gestures onto the owner's loader. Pull-to-refresh passes (false, true) and
 * load-more passes (true, false).
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class ListRefreshListener implements XListView.IXListViewListener {
    final RecordOfConversionActivity.RecordOfConversionView owner;

    ListRefreshListener(RecordOfConversionActivity.RecordOfConversionView owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadData(false, true);
    }

    @Override
    public void onLoadMore() {
        owner.loadData(true, false);
    }
}
