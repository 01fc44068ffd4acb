/*
 * Shows the result of a card service order submission on the activity: success with a message, or
 * failure with the error message.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderSubmitResponseHandler extends BaseHttpHandler {
    final CarCardOrderClickListener clickListener;

    OrderSubmitResponseHandler(CarCardOrderClickListener carCardOrderClickListener, Activity activity) {
        super(activity);
        this.clickListener = carCardOrderClickListener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // The default success text is kept unless the reply has an orders array whose first entry
        // has a message. A JSON error while reading that entry also leaves the default text in
        // place.
        String message = "下单成功";
        if (response.has("orders")) {
            try {
                JSONArray jsonArray = response.getJSONArray("orders");
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.clickListener.activity.showResult(message, true);
    }

    @Override
    protected void showToast(String message, int errorCode) {
        // Errors go only to showResult with false, because super.showToast is not called.
        this.clickListener.activity.showResult(message, false);
    }
}
