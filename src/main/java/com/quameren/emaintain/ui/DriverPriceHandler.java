/*
 * Loads the price detail for the driver price page: Gson parses the response into a PriceDetail
 * stored on the activity, and showPrice runs only when parsing gives a non-null result.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.PriceDetail;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class DriverPriceHandler extends BaseHttpHandler {
    final DriverPriceActivity priceActivity;
    
    DriverPriceHandler(DriverPriceActivity activity) {
        this.priceActivity = activity;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        super.onSuccess(statusCode, headers, jsonObject);
        Gson gson = new Gson();
        // detail is assigned even when null, replacing any earlier value.
        priceActivity.detail = gson.fromJson(jsonObject.toString(),
                PriceDetail.class);
        if (priceActivity.detail != null) {
            priceActivity.showPrice();
        }
    }

    @Override
    protected void showToast(String message, int errorType) {
        super.showToast(message, errorType);
    }
}
