/*
 * Handles a successful quick-registration reply. It stores the account and the three ids from the
 * JSON, reports success to the view and posts a sync message. It then opens brand selection when
 * no car detail is known, and closes the screen with RESULT_OK.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegistResultCallback extends BaseHttpHandler {

    final QuicklyRegistActivity.QuicklyLoginView owner;
    final String phone;

    RegistResultCallback(QuicklyRegistActivity.QuicklyLoginView owner, Activity activity,
            String showProgressMsg, String phone) {
        super(activity, showProgressMsg);
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // The saves run in order, so a missing key keeps any earlier saves, skips the rest along
        // with the success report and the sync message, and is only logged.
        try {
            UserSessionManager.saveAccount(phone);
            UserSessionManager.saveUserInfoId(response.getString("userInfoId"));
            UserSessionManager.saveCustomerId(response.getString("customerId"));
            UserSessionManager.saveCarInfoId(response.getString("carInfoId"));
            owner.onSubmitResult(true);
            // 登录聊天
            EmaintainApp.getInstance().getAppHelper().postSyncMessage();
        } catch (JSONException e) {
            LogUtil.error(QuicklyRegistActivity.TAG, e);
        }

        // This step and the closing steps below run even after a parse error.
        if (!owner.hasCarDetail) {
            owner.activity.startActivity(new Intent(owner.getContext(),
                    SelectBrandActivity.class));
        }
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
    }
}
