/*
 * Reports the result of a service-code send request. Success shows a long toast through ToastUtil.
 * Any message passed to this handler's showToast appears instead in an untitled dialog with one OK
 * button, shown on the adapter's context.
 */
package com.quameren.emaintain.ui.adapter;

import android.widget.Toast;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ServiceCodeSendHandler extends BaseHttpHandler {
    final OrderListAdapter adapter;

    ServiceCodeSendHandler(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        ToastUtil.showToast("服务码已发送，请查收", Toast.LENGTH_LONG);
    }
    
    @Override
    protected void showToast(String message, int duration) {
        // Replaces the toast with a dialog so the message stays on screen until the user taps OK.
        DialogUtils.showDialog(adapter.context).setTitleVisible(false).setMessage(message).setOkButton("确定");
    }
}
