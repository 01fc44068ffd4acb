/*
 * Guards WashServiceView submits. A user who is not logged in gets the login dialog and nothing is
 * submitted, while a logged-in user's amount, actual price, source and pay type go unchanged to
 * submitPrice.
 */
package com.quameren.emaintain.ui;

import android.content.Context;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.widget2.WashServiceView;

class GasStationPayListener implements WashServiceView.OnWashServiceSubmitListener {

    final GasStationDetailActivity activity;

    GasStationPayListener(GasStationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String amount, String actPrice, String source, String payType) {
        if (!UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog((Context) activity);
        } else {
            activity.submitPrice(amount, actPrice, source, payType);
        }
    }

}
