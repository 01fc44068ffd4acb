/*
 * Handles a successful cancel request for one order row. It shows the server's message, sets the
 * item's status to "7" and its operate code to "1", and redraws the list through the adapter that
 * owns the row.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CancelOrderResponseHandler2 extends BaseHttpHandler {

    final CancelOrderConfirmListener parent;

    CancelOrderResponseHandler2(CancelOrderConfirmListener parent,
            Activity activity, String message) {
        super(activity, message);
        this.parent = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        ToastUtil.showToastDefault(response.optString("message"));
        parent.item.setOrderStatus("7");
        // Operate code "1" makes OrderListAdapter.getView hide both buttons on this row.
        parent.item.setOrderOperate("1");
        parent.adapter.notifyDataSetChanged();
    }

}
