/*
 * Parses the message-box response into HomeActivity's msgBoxData. When its status is "1", posts a
 * delayed launch of RecRedEnvelopeActivity carrying contentUrl. Any non-null result sets the
 * IS_1ST_SHOW_HONG_BAO preference to false, whether or not a launch was scheduled.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Handler;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.RedPackageMsgBoxData;
import com.quameren.emaintain.utils.PreferenceHelper;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class RedPackageCallback extends BaseHttpHandler {

    final HomeActivity activity;

    RedPackageCallback(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        activity.msgBoxData = (new Gson()).fromJson(response.toString(),
                RedPackageMsgBoxData.class);
        if (activity.msgBoxData != null) {
            if ("1".equals(activity.msgBoxData.getStatus())) {
                try {
                    // time is the postDelayed delay in milliseconds; for example, "3000" launches
                    // after three seconds. If Integer.valueOf cannot parse it, the empty catch
                    // skips the launch, but the preference below is still written.
                    int delay = Integer.valueOf(activity.msgBoxData.getTime());
                    // new Handler() binds to the Looper of the thread running this callback, and
                    // the launch runs on that thread.
                    Handler handler = new Handler();
                    Intent intent = new Intent(activity, RecRedEnvelopeActivity.class);
                    intent.putExtra("contentUrl", activity.msgBoxData.getContentUrl());
                    handler.postDelayed(new DelayedLaunchRunnable(this, intent), delay);
                } catch (Exception e) {

                }
            }
            PreferenceHelper.getInstance().putBoolean("IS_1ST_SHOW_HONG_BAO", false);
        }
    }

    @Override
    protected void showToast(String error, int code) {

        super.showToast(error, code);
    }

}
