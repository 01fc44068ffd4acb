/*
 * Handles the reply to a car-position request. It parses the JSON body into MyCarPositionInfos
 * with Gson, then starts a screen from the fragment's host activity: a web view at the box URL, or
 * the position screen with the parsed infos.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MyCarPositionInfos;
import com.quameren.emaintain.ui.CarPositionActivity;
import com.quameren.emaintain.ui.WebViewDownInActivity;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CarArchPositionCallback extends BaseHttpHandler {
    final CarArchHomeFragment fragment;

    CarArchPositionCallback(CarArchHomeFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Gson gson = new Gson();
        MyCarPositionInfos infos = gson.fromJson(response.toString(), MyCarPositionInfos.class);
        // Only the exact box status "N" shows the toast and opens the box URL. Any other status,
        // null included, opens the position screen.
        if("N".equals(infos.getBoxStatus())) {
            ToastUtil.showToastDefault("安装乐乘盒子后才能实时定位您的爱车！");
            WebViewDownInActivity.start(this.fragment.getActivity(), infos.getBoxUrl());
        } else {
            CarPositionActivity.start(this.fragment.getActivity(), infos);
        }

    }
}
