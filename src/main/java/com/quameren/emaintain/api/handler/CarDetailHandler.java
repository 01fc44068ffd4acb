/*
 * Turns a JSON object response into a CarDetail with Gson and passes it to onCarDetailLoaded, a
 * public empty hook for subclasses. Construction needs an Activity, which the base class uses to
 * open its progress dialog.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.CarDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class CarDetailHandler extends BaseHttpHandler {

    public CarDetailHandler(Activity context) {
        super(context);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        String jsonObject = response.toString();
        CarDetail carDetail = gson.fromJson(jsonObject, CarDetail.class);

        onCarDetailLoaded(carDetail);
    }

    public void onCarDetailLoaded(CarDetail carDetail) {

    }
}
