/*
 * Fetches the WeChat app id used for payment: after the base success handling, it marks the id as
 * obtained and stores the response's wxAPPId value in static fields of WXPayEntryActivity, where
 * the payment entry screen can read it.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.wxapi.WXPayEntryActivity;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class OrderAffirmWxResponseHandler extends BaseHttpHandler {

    final OrderAffirmActivity activity;

    OrderAffirmWxResponseHandler(OrderAffirmActivity orderActivity) {
        activity = orderActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            WXPayEntryActivity.isGetOkWxAPPId = true;
            WXPayEntryActivity.wxAPPId = response.getString("wxAPPId");
        } catch (JSONException e) {
        }
    }
}
