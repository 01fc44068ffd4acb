/*
 * On success, closes the activity's popup and, if the response has a showUrl field, opens
 * WebViewActivity with that value under the "url" extra.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GasStationShowUrlCallback extends BaseHttpHandler {

    final GasStationDetailActivity activity;

    GasStationShowUrlCallback(GasStationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // The popup closes even when no URL comes back.
        activity.dismissPopup();
        if (response.has("showUrl")) {
            try {
                String s = response.getString("showUrl");
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", s);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void showToast(String message,int code) {
        super.showToast(message,code);
    }

}
