/*
 * Stores the WeChat app id from the server reply in WXPayEntryActivity's static fields, after the
 * base handler has processed the success.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.wxapi.WXPayEntryActivity;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class WxAppIdHandler extends BaseHttpHandler { // 回调函数
    final CarCardPayActivity.CarCardPayView host;

    WxAppIdHandler(CarCardPayActivity.CarCardPayView carCardPayView) {
        super();
        this.host = carCardPayView;
    }

    /**
     * This form keeps no view, so host is null.
     */
    WxAppIdHandler(OrderAffirmNoUIActivity activity) {
        super();
        this.host = null;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // The flag is set before the key is read. If wxAPPId is missing, the exception is
            // ignored, the flag stays true and the stored id is left unchanged.
            WXPayEntryActivity.isGetOkWxAPPId = true;
            WXPayEntryActivity.wxAPPId = response.getString("wxAPPId");
        } catch (JSONException e) {
        }
    }
}
