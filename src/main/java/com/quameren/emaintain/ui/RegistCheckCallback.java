/*
 * Handles the reply that says whether a phone number is already registered. An unregistered number
 * gets an auth code request. A registered one moves to the login screen with the account already
 * filled in.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegistCheckCallback extends BaseHttpHandler {
    final QuicklyRegistActivity.QuicklyLoginView owner;
    final String account;

    RegistCheckCallback(QuicklyRegistActivity.QuicklyLoginView owner,
            Activity activity, String showProgressMsg, String account) {
        super(activity, showProgressMsg);
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        try {
            // isReg 0：没有注册
            if ("0".equals(response.getString("isReg"))) {
                owner.sendAuthCode(account, "0");
            } else {
                owner.showError("此号已注册，为您跳转到登陆页面");
                Intent intent = new Intent(owner.getContext(), LoginActivity.class);
                // The login screen receives the account under this extra key.
                intent.putExtra("KEY_ACCOUNT", account);
                owner.activity.startActivity(intent);
                // The registration screen closes after login opens, so back does not return here.
                owner.activity.finish();
            }
        } catch (JSONException e) {
            // ignored
        }
    }
}
