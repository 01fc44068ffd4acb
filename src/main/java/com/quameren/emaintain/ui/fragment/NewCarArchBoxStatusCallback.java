/*
 * Handles the box status response for the car map page. After the base handler runs, the JSON is
 * parsed into the controller's shared carPosition, which the click and dialog listeners read
 * later. A box status of "N" shows the not-installed dialog. Any other value, including a missing
 * one, shows the car position.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MyCarPositionInfos;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * 终端信息回调
 */
class NewCarArchBoxStatusCallback extends
        BaseHttpHandler {

    final NewCarArchHomeFragment.CarArchView controller;

    NewCarArchBoxStatusCallback(NewCarArchHomeFragment.CarArchView controller, Activity activity) {
        super(activity);
        this.controller = controller;
    }

    /**
     * 终端状态加载成功
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        super.onSuccess(statusCode, headers, response);

        controller.carPosition = new com.google.gson.Gson().fromJson(
                response.toString(), MyCarPositionInfos.class);

        // A null parse result changes no view and leaves carPosition null.
        if (controller.carPosition != null) {
            if ("N".equals(controller.carPosition.getBoxStatus())) {
                controller.showNotInstalledDialog();
            } else {

                controller.showCarPosition();
            }
        }

    }
}
