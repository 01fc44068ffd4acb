/*
 * Restarts the shop list from page 0 when the user taps retry on the load-error layout.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class BussinessListRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final ServiceStandardBussinessListActivity.ServiceStandardListView owner;

    BussinessListRetryListener(ServiceStandardBussinessListActivity.ServiceStandardListView owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.requestShops(0);
    }

}
