package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class OrderListRefreshListener implements XListView.IXListViewListener {

    final MaintainOrderListActivity.OrderListView orderListPage;

    OrderListRefreshListener(MaintainOrderListActivity.OrderListView orderListPage) {
        this.orderListPage = orderListPage;
    }

    /**
     * onRefresh() passes (false, true) and onLoadMore() passes (true, false), so the order must
     * match loadList's parameters.
     */
    @Override
    public void onRefresh() {
        orderListPage.loadList(false, true);
    }

    @Override
    public void onLoadMore() {
        orderListPage.loadList(true, false);
    }

}
