/*
 * Completes a phone-number change. On success the new phone becomes the saved account and the
 * reply's customerId is stored before the page reports success and closes. On error the page shows
 * a failure state and the message.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：修改手机回调
 */
class UnbindResponseHandler extends BaseHttpHandler {

    final String phone;
    final UnbindActivity.UnbindView unbindPage;

    UnbindResponseHandler(UnbindActivity.UnbindView unbindPage, Activity activity, String progressMsg, String phone) {
        super(activity, progressMsg);
        this.unbindPage = unbindPage;
        this.phone = phone;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
    	super.onSuccess(statusCode, headers, data);
        Activity activity = unbindPage.activity;
        try {
            UserSessionManager.saveAccount(phone);
            // If customerId is missing, getString throws after the account is already saved, so
            // showResult(true) is skipped but the page still closes.
            UserSessionManager.saveCustomerId(data.getString(("customerId")));
            unbindPage.showResult(true);
        } catch (JSONException e) {
            LogUtil.error(UnbindActivity.TAG, e);
        }
        activity.finish(); // 修改成功关闭本页面
    }

    @Override
    protected void showToast(String msg, int status) {
        unbindPage.showResult(false);
        // Trimmed so padding around the server text is not displayed.
        unbindPage.showError(msg.trim().toString());
    }
}
