package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Handles the send-code request for the registration view. On success it reports the number and
 * starts the resend countdown. On failure it shows either a dialog or an inline message.
 */
class RegistSendCodeCallback extends BaseHttpHandler {

    final RegistActivity.RegistView owner;

    RegistSendCodeCallback(RegistActivity.RegistView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // The view's own account field supplies the number in the message.
        owner.showError("验证码已发送至" + owner.account);

        owner.startCountdown();
    }

    @Override
    public void showToast(String message, int statusCode) {

        // This override does not call the base showToast. A 400 reply tagged "dialog" shows a
        // dialog whose callback can lead to login, and it does not call onRequestFinished.
        if (statusCode == 400 && "dialog".equals(errorCode)) {
            DialogUtils
                    .showDialog(owner.getContext())
                    .setTitleVisible(false)
                    .setMessage(message)
                    .setOkButton("确定")
                    .setCallback(new RegistDialogCallback(this, message));
        } else {
            // Every other failure ends the request and shows the trimmed message inline.
            owner.onRequestFinished(false);
            owner.showError(message.trim().toString());
        }
    }
}
