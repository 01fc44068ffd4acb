package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class OrderListRefreshListener implements XListView.IXListViewListener {
    final GasCardOrderListFragment.GasCardRechargeRecordView owner;

    OrderListRefreshListener(GasCardOrderListFragment.GasCardRechargeRecordView owner) {
        this.owner = owner;
    }

    /**
     * requestRecords takes load-more as its second argument and refresh as its third, as these two
     * calls pair them.
     */
    @Override
    public void onRefresh() {
    	GasCardOrderListFragment.GasCardRechargeRecordView.requestRecords(this.owner, false, true);
    }

    @Override
    public void onLoadMore() {
    	GasCardOrderListFragment.GasCardRechargeRecordView.requestRecords(this.owner, true, false);
    }
}
