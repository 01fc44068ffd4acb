/*
 * Decodes a JSON object response into a BussinessDetail with Gson, logs it and passes it to
 * onBussinessDetailLoaded, an empty hook that subclasses override. Only the default constructor
 * exists, so no progress dialog is opened.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.BussinessDetail;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class BussinessDetailHandler extends BaseHttpHandler {
    public static final String TAG = BussinessDetailHandler.class
            .getSimpleName();


    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        Gson gson = new Gson();
        String jsonObject = response.toString();
        BussinessDetail shopDetail = gson.fromJson(jsonObject, BussinessDetail.class);

        LogUtil.info(TAG, "shopDetail:" + shopDetail);

        onBussinessDetailLoaded(shopDetail);
    }

    /**
     * Receives what Gson built; fields absent from the JSON keep their Java defaults.
     */
    protected void onBussinessDetailLoaded(BussinessDetail bussinessDetail) {

    }
}
