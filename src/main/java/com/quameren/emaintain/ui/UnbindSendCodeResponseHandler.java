/*
 * Reacts to the verification-code request of the change-mobile page. For send type "0", a success
 * tells the user which number got the code and starts the resend countdown. Any error message is
 * shown trimmed.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 类说明：发送验证码回调
 */
class UnbindSendCodeResponseHandler extends BaseHttpHandler {

    final String sendType;
    final String phone;
    final UnbindActivity.UnbindView unbindPage;

    UnbindSendCodeResponseHandler(UnbindActivity.UnbindView page, Activity activity, String progressMsg, String sendType, String phone) {
        super(activity, progressMsg);
        this.unbindPage = page;
        this.sendType = sendType;
        this.phone = phone;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
    	super.onSuccess(statusCode, headers, response);
        // Other send types get no message and no countdown, only the base handling.
        if ("0".equals(sendType)) {
            unbindPage.showError("验证码已发送至" + phone);
            unbindPage.startCountdown();
        }
    }

    @Override
    protected void showToast(String msg, int status) {
        unbindPage.showError(msg.trim().toString());
    }
}
