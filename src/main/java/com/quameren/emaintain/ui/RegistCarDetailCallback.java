/*
 * Car-detail handler for the registration flow. When the base handler has processed the detail, it
 * closes registration with a login result.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.data.model.CarDetail;

class RegistCarDetailCallback extends CarDetailHandler2 {

    final RegistActivity.RegistView owner;

    RegistCarDetailCallback(RegistActivity.RegistView owner, Activity activity,
            String showProgressMsg) {
        super(activity, showProgressMsg);
        this.owner = owner;
    }

    @Override
    protected void onCarDetail(CarDetail carDetail) {
        // The base processing runs first, so the detail is handled before the activity finishes.
        super.onCarDetail(carDetail);
        owner.activity.finishWithLoginResult();
    }
}
