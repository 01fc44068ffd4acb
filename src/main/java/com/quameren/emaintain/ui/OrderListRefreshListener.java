package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class OrderListRefreshListener implements XListView.IXListViewListener {

    final MaintainOrderListActivity.OrderListView orderListPage;

    OrderListRefreshListener(MaintainOrderListActivity.OrderListView orderListPage) {
        this.orderListPage = orderListPage;
    }

    /**
     * a() passes (false, true) and b() passes (true, false), so the order must match loadList's
     * parameters.
     */
    @Override
    public void a() {
        orderListPage.loadList(false, true);
    }

    @Override
    public void b() {
        orderListPage.loadList(true, false);
    }

}
