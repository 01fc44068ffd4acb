/*
 * Stores the car position response for the first car map page in the controller's carPosition and
 * calls showCarPosition after the base handler has run. Unlike the box status callback, it checks
 * no status here, so every parsed result reaches showCarPosition.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MyCarPositionInfos;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * 车辆定位回调
 */
class NewCarArchPositionCallback extends
        BaseHttpHandler {

    final NewCarArchHomeFragment.CarArchView controller;

    NewCarArchPositionCallback(NewCarArchHomeFragment.CarArchView controller, Activity activity, String progressTip) {
        super(activity, progressTip);
        this.controller = controller;
    }

    /**
     * 车辆位置加载成功
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        super.onSuccess(statusCode, headers, response);

        controller.carPosition = new com.google.gson.Gson().fromJson(
                response.toString(), MyCarPositionInfos.class);

        controller.showCarPosition();

    }
}
