/*
 * Decodes upgrade info from a JSON object into the static UpdateManager.upgradeInfo and saves a
 * non-empty userInfoId to the session. It converts the broadcast time string to epoch milliseconds
 * on the application instance, then calls the empty onUpgradeInfoLoaded hook.
 */
package com.quameren.emaintain.api.handler;

import android.text.TextUtils;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.UpgradeInfo;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import java.sql.Timestamp;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 *
 * Get App upgrade info
 * that is a http request response handler
 * */
public class UpgradeHandler extends BaseHttpHandler {
    public static final String TAG = UpgradeHandler.class.getSimpleName();


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        LogUtil.error("", "update.toString()================" + response.toString());
        Gson gson = new Gson();
        String jsonObject = response.toString();
        UpdateManager.upgradeInfo = gson.fromJson(jsonObject, UpgradeInfo.class);
        String userinfoId = UpdateManager.upgradeInfo.getUserInfoId();
        if (!TextUtils.isEmpty(userinfoId)) {
            UserSessionManager.saveUserInfoId(userinfoId);
        }
        // Stays 0 when broadcastTime is empty or cannot be parsed, and 0 is still passed to
        // setTimestamp.
        long timestamp=0;
        String broadcastTime = UpdateManager.upgradeInfo.getBroadcastTime();
        if(! TextUtils.isEmpty(broadcastTime)){
            Timestamp ts = new Timestamp(System.currentTimeMillis());
            try {
                // Timestamp.valueOf accepts only the yyyy-[m]m-[d]d hh:mm:ss[.f...] form, read in
                // the default time zone; other text throws IllegalArgumentException, caught below.
                ts =  Timestamp.valueOf(broadcastTime);
                timestamp=ts.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EmaintainApp.getInstance().setTimestamp(timestamp);
        onUpgradeInfoLoaded();
    }
    protected void onUpgradeInfoLoaded() {

    }
}
