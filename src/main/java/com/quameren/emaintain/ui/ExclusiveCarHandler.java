/*
 * Receives the car info for the exclusive maintenance screen, stores it on the activity and shows
 * it.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.util.Log;

import com.quameren.emaintain.api.handler.CarInfoHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ExclusiveCarHandler extends CarInfoHandler {
    final ExclusiveMaintenanceActivity owner;

    ExclusiveCarHandler(final ExclusiveMaintenanceActivity exclusiveMaintenanceActivity, Activity activity) {
        super(activity);
        this.owner = exclusiveMaintenanceActivity;
    }

    @Override
    public void onCarInfo(CarDetail carDetail) {
        owner.carDetail = carDetail;
        // When a user is logged in, the session's customer id is set on the stored detail before
        // it is shown.
        if (UserSessionManager.isLoggedIn())
            owner.carDetail.setCustomerId(UserSessionManager.getCustomerId());
        owner.showCarDetail(carDetail);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // A 200 status that reaches onFailure means the call succeeded but returned no car data,
        // so the screen falls back to the current car. Any other failure does nothing here, and
        // the base failure handling is not called.
        if (200 == statusCode) {
            Log.e(ExclusiveMaintenanceActivity.TAG, "get info success, but no car info is returned.");
            owner.showCurrentCar();
        }
    }
}
