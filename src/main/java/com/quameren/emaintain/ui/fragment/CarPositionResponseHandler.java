/*
 * Handles the car position response: parses the JSON body into MyCarPositionInfos stored on owner,
 * then either shows the install dialog or refreshes the car position.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MyCarPositionInfos;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CarPositionResponseHandler extends BaseHttpHandler {

    final NewCarArchHomeFragment2.CarArchHomeView owner;

    CarPositionResponseHandler(NewCarArchHomeFragment2.CarArchHomeView owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        owner.carPosition = new Gson().fromJson(response.toString(), MyCarPositionInfos.class);
        if (null != owner.carPosition) {
            // Box status "N" shows the install dialog only when pendingUnlocated was set, then
            // clears the flag so the dialog appears once. Any other status, including null,
            // refreshes the car position instead.
            if ("N".equals(owner.carPosition.getBoxStatus())) {
                if (owner.pendingUnlocated) {
                    owner.showInstallDialog();
                    owner.pendingUnlocated = false;
                }
            } else {
                owner.refreshCarPosition();
            }
        }
    }
}
