/*
 * Retry handler for the recharge holder's error layout: each retry tap calls the holder's
 * loadData.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class RechargeRetryListener implements CommLoadErrLayout.LoadErrorListener {
    final GasCardJiShiFragment.GasCardRechargeHolder holder;

    RechargeRetryListener(GasCardJiShiFragment.GasCardRechargeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRetry() {
        this.holder.loadData();
    }
}
