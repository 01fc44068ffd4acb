/*
 * Handles the server reply to a push-mode change and shows a toast on success.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.widget.Toast;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class MessagePushModeCallback extends BaseHttpHandler {

    final SettingActivity.SettingView owner;

    MessagePushModeCallback(SettingActivity.SettingView owner, Activity activity, String requestPath) {
        super(activity, requestPath);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        ToastUtil.showToast("消息接收模式已设置成功!", Toast.LENGTH_SHORT);
    }

    @Override
    protected void showToast(String msg, int length) {
        super.showToast(msg, length);
        owner.msgPushCheckBox.setTag(true);
        owner.msgPushCheckBox.setChecked(!owner.msgPushCheckBox.isChecked());
    }
}
