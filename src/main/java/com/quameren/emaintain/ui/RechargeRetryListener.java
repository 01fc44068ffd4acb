/*
 * Reloads the recharge details for the view's stored order id when retry is tapped on the load
 * error layout.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class RechargeRetryListener implements CommLoadErrLayout.LoadErrorListener {
    final GasCardRechargeDetailsActivity.DetailsView owner;

    RechargeRetryListener(final GasCardRechargeDetailsActivity.DetailsView detailsView) {
        this.owner = detailsView;
    }

    @Override
    public void onRetry() {
        owner.loadByOrderId(owner.orderId);
    }
}
