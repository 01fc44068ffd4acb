/*
 * Decodes a JSON object response into NewestMsgInfos. The default onNewestMsgReceived saves the
 * server's current time as both the Acc and Sys sync times, along with the device clock at that
 * moment. Subclasses that override the hook without calling super skip this saving.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;
import android.util.Log;

import com.quameren.emaintain.data.SyncTimes;
import com.quameren.emaintain.data.model.NewestMsgInfos;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class NewestMsgHandler extends BaseHttpHandler {


    private long serverTime;

    public NewestMsgHandler() {
        super();
    }

    public NewestMsgHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Gson gson = new Gson();
        String jsonObject = response.toString();
        NewestMsgInfos newestMsgInfos = gson.fromJson(jsonObject, NewestMsgInfos.class);
        onNewestMsgReceived(newestMsgInfos);
    }

    protected void onNewestMsgReceived(NewestMsgInfos newestMsgInfos) {


        try {
            // A missing or non-numeric value throws NumberFormatException; serverTime then keeps
            // its earlier value (0 on first use), and that value is still saved below.
            serverTime = Long.valueOf(newestMsgInfos.getCurrentTimeMillis());
        } catch (NumberFormatException e) {
            Log.e("", "");
        }
        SyncTimes.setAccSyncTime(serverTime);
        SyncTimes.setSysSyncTime(serverTime);

        // Pairs each saved server time with the device clock read at the same point.
        long localTime = System.currentTimeMillis();
        SyncTimes.setAccSyncLocalTime(localTime);
        SyncTimes.setSysSyncLocalTime(localTime);

    }
}
