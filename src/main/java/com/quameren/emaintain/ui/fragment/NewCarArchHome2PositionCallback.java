/*
 * Handles the car position response for the second car map page. After the base handler runs, the
 * JSON is parsed into the controller's carPosition and one of three outcomes is chosen. A null
 * parse result shows nothing.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MyCarPositionInfos;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * 车辆位置回调
 */
class NewCarArchHome2PositionCallback extends
        BaseHttpHandler {

    final NewCarArchHomeFragment2.CarArchHomeView controller;

    NewCarArchHome2PositionCallback(NewCarArchHomeFragment2.CarArchHomeView controller, Activity activity, String progressTip) {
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

        if (controller.carPosition != null) {

            // Box status is checked first, so a box status of "N" shows the install dialog even
            // when the position status is "Y". Only a position status of "Y" draws the marker;
            // "N", empty or any other value leads to the locate-fail dialog. For example, box "Y"
            // with position "N" shows the fail dialog.
            if ("N".equals(controller.carPosition.getBoxStatus())) {

                //未安装终端
                controller.showInstallDialog();

            } else if ("Y".equals(controller.carPosition.getPositionStatus())) {

                //定位成功
                controller.showCarMarker(controller.carPosition);


            } else {

                //定位失败
                controller.showLocateFailDialog();
            }

        }

    }
}
