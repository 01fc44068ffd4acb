/*
 * Retry handler for the order list's error layout: each retry re-requests the owning page's
 * records with both load-more and refresh turned off.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class OrderListRetryListener implements CommLoadErrLayout.LoadErrorListener {
    final GasCardOrderListFragment.GasCardRechargeRecordView owner;

    OrderListRetryListener(GasCardOrderListFragment.GasCardRechargeRecordView owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
    	this.owner.requestRecords(false, false);
    }
}
