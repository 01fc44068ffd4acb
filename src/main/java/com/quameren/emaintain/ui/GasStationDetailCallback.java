/*
 * Parses the station response into GasStation, stores it on the activity, and fills the screen
 * through fillData. The map marker is added only while the activity's isActive flag is set. A null
 * parse result changes nothing on screen, but the stored station is still overwritten with null.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.GasStation;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class GasStationDetailCallback extends BaseHttpHandler {

    final GasStationDetailActivity activity;

    GasStationDetailCallback(GasStationDetailActivity activity, Activity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        activity.gasStation = (new Gson()).fromJson(response.toString(), GasStation.class);
        if (activity.gasStation != null) {
            activity.fillData();
            if (activity.isActive) {
                activity.addStationMarker();
            }
        }
    }

    @Override
    protected void showToast(String message, int code) {

        super.showToast(message, code);
    }
}
