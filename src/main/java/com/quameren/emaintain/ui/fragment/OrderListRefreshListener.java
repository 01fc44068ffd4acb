package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class OrderListRefreshListener implements XListView.IXListViewListener {
    final GasCardOrderListFragment.GasCardRechargeRecordView owner;

    OrderListRefreshListener(GasCardOrderListFragment.GasCardRechargeRecordView owner) {
        this.owner = owner;
    }

    /**
     * requestRecords takes load-more as its first argument and refresh as its second, as these two
     * calls pair them.
     */
    @Override
    public void onRefresh() {
    	this.owner.requestRecords(false, true);
    }

    @Override
    public void onLoadMore() {
    	this.owner.requestRecords(true, false);
    }
}
