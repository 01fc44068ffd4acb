/*
 * Handles the server's reply to a cancel-order request; only onSuccess is handled here, and
 * everything else is left to BaseHttpHandler. The dialog and its callback use the activity field
 * inherited from BaseHttpHandler. The dialog's OK button goes through DialNumberDialogCallback,
 * which dials the number.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消订单返回处理类，如果服务器没有返回 serviceTel 字段，
 * 则提示"取消订单失败"，否则弹出对话框提示拨打 serviceTel 取消订单.
 *
 * @see BaseHttpHandler
 */
class ServiceTelResponseHandler extends BaseHttpHandler {

    final CancelOrderClickListener clickListener;

    ServiceTelResponseHandler(CancelOrderClickListener clickListener, Activity activity) {
        super(activity);
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        // Starts empty, so a missing key and a JSONException both lead to the failure toast.
        String serviceTel = "";
        if (jsonObject.has("serviceTel")) {
            try {
                serviceTel = jsonObject.getString("serviceTel");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(serviceTel)) {
            ToastUtil.showToastDefault("取消订单失败！请重试");
        } else {
            // For example, serviceTel "12345" gives "tel:12345", which DialNumberDialogCallback
            // passes to Uri.parse.
            final String telUri = "tel:" + serviceTel;
            // The chained setters configure the dialog that showDialog returns for this activity;
            // the callback is attached last.
            DialogUtils.showDialog(activity)
                    .setMessage("请您拨打客服电话" + serviceTel + "取消订单")
                    .setTitleVisible(false)
                    .setCancelButton("取消")
                    .setOkButton("呼叫")
                    .setCallback(new DialNumberDialogCallback(this, telUri));
        }
    }

    @Override
    protected void showToast(String message, int duration) {
        // Only passes through to BaseHttpHandler, so toast behavior is unchanged.
        super.showToast(message, duration);
    }

}
