package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.CarDetail;
import com.google.c.k;

import org.apache.http.Header;
import org.json.JSONObject;

public class CarDetailHandler extends BaseHttpHandler {

    public CarDetailHandler(Activity context) {
        super(context);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        k gson = new k();
        String jsonObject = response.toString();
        CarDetail carDetail = gson.a(jsonObject, CarDetail.class);

        onCarDetailLoaded(carDetail);
    }

    public void onCarDetailLoaded(CarDetail carDetail) {

    }
}
