/*
 * Retry callback for the garage's load-error layout: it shows the progress dialog and asks the API
 * client again for the current customer's car list, reusing CarportView's carRequestCallback so
 * the results go through the same handler.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class CarportLoadRetryListener implements CommLoadErrLayout.LoadErrorListener {
    final CarportActivity.CarportView parent;

    CarportLoadRetryListener(CarportActivity.CarportView parent) {
        this.parent = parent;
    }

    @Override
    public void onRetry() {
        parent.carRequestCallback.showProgressDialog(parent.activity);
        ApiClient.SINGLETON.getCarList(UserSessionManager.getCustomerId(),
                parent.carRequestCallback);
    }
}
