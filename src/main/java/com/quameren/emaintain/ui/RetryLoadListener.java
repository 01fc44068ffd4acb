/*
 * Reloads the order list from the error view's retry action, calling loadList with both flags
 * false, unlike the refresh and load-more paths.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class RetryLoadListener implements CommLoadErrLayout.LoadErrorListener {

    final MaintainOrderListActivity.OrderListView orderListPage;

    RetryLoadListener(MaintainOrderListActivity.OrderListView orderListPage) {
        this.orderListPage = orderListPage;
    }

    @Override
    public void onRetry() {
        orderListPage.loadList(false, false);
    }

}
