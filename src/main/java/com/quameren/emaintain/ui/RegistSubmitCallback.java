/*
 * Handles the registration submit. Success logs the user in with the entered account and password.
 * Failure shows the server message and ends the request.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import cz.msebera.android.httpclient.Header;

class RegistSubmitCallback extends BaseHttpHandler {

    final RegistActivity.RegistView owner;

    RegistSubmitCallback(RegistActivity.RegistView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        owner.showError("注册成功");
        // Login starts before the request is marked finished.
        owner.login(owner.account, owner.password);
        owner.onRequestFinished(true);
    }

    @Override
    public void showToast(String message, int statusCode) {
        // A 400 reply tagged "dialog" also opens a dialog. The inline message and finish below
        // still run, so that case shows both.
        if (statusCode == 400 && "dialog".equals(errorCode)) {
            DialogUtils.showDialog(owner.getContext())
                    .setTitleVisible(false)
                    .setMessage(message)
                    .setOkButton("确定");
        }
        owner.showError(message.trim().toString());
        owner.onRequestFinished(false);
    }
}
