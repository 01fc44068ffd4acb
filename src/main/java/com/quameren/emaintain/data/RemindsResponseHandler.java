/*
 * Handles the reminds-time response. After the base handler's success step, it parses the JSON
 * into RemindsTime, stores it in RemindsStore's shared field, then calls the optional callback.
 */
package com.quameren.emaintain.data;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.RemindsTime;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

final class RemindsResponseHandler extends BaseHttpHandler {

    final RemindsStore.RemindsCallback callback;

    RemindsResponseHandler(RemindsStore.RemindsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Stored before the callback runs, so onLoaded already sees the new values.
        RemindsStore.remindsTime = new com.google.gson.Gson().fromJson(response.toString(), RemindsTime.class);
        if (callback != null) {
            callback.onLoaded();
        }
    }
}
