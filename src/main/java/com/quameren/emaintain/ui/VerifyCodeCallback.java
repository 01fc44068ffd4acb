/*
 * Handles the quick-registration send-code request. On success it reports the phone number it sent
 * to and starts the resend timer.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class VerifyCodeCallback extends BaseHttpHandler {

    final QuicklyRegistActivity.QuicklyLoginView owner;
    final String phone;

    VerifyCodeCallback(QuicklyRegistActivity.QuicklyLoginView owner, Activity activity,
            String showProgressMsg, String phone) {
        super(activity, showProgressMsg);
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        // The base handler runs first and receives the progress message that was passed in the
        // constructor.
        super.onSuccess(statusCode, headers, responseBody);
        owner.showError("验证码已发送至" + phone);

        owner.startTimer();
    }
}
