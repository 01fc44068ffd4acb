package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MyCarPositionInfos;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CarPositionInfoHandler extends BaseHttpHandler {
    final CarPositionActivity.PositionLayout owner;

    CarPositionInfoHandler(CarPositionActivity.PositionLayout paramPositionLayout, Activity paramActivity, String paramString) {
        super(paramActivity, paramString);
        this.owner = paramPositionLayout;
    }

    @Override
    public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject) {
        super.onSuccess(paramInt, paramArrayOfHeader, paramJSONObject);
        // positionInfos must be assigned before showPosition, which reads it. The button listener
        // also reads it when no car marker exists.
        this.owner.positionInfos = new Gson().fromJson(paramJSONObject.toString(), MyCarPositionInfos.class);
        this.owner.showPosition();
    }
}
