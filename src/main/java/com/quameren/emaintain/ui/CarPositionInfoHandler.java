/*
 * Parses a successful position reply with Gson into the layout's shared positionInfos and then
 * redraws the position. The field is assigned before showPosition runs, and other listeners, such
 * as the locate-car button, read the same field later.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MyCarPositionInfos;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CarPositionInfoHandler extends BaseHttpHandler {
    final CarPositionActivity.PositionLayout owner;

    CarPositionInfoHandler(CarPositionActivity.PositionLayout layout, Activity activity, String message) {
        super(activity, message);
        this.owner = layout;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        this.owner.positionInfos = new Gson().fromJson(response.toString(), MyCarPositionInfos.class);
        this.owner.showPosition();
    }
}
