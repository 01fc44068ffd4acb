/*
 * Handles the reply to a send-identify-code request. Success shows a message naming the account
 * the code went to and starts the page's countdown. An error shows the trimmed message and a
 * failed login state instead of the default toast.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class SendCodeResponseHandler extends BaseHttpHandler {

    final LoginWithIdentifyCodeActivity.IdentifyCodeLoginView identifyCodePage;

    SendCodeResponseHandler(LoginWithIdentifyCodeActivity.IdentifyCodeLoginView identifyCodePage) {
        this.identifyCodePage = identifyCodePage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        identifyCodePage.showError("验证码已发送至" + identifyCodePage.activity.account);
        identifyCodePage.startCountdown();
    }

    @Override
    public void showToast(String msg, int totalAmount) {
        identifyCodePage.showLoginResult(false);
        identifyCodePage.showError(msg.trim().toString());
    }

}
