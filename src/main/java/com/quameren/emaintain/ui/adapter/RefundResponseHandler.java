/*
 * Handles a successful refund request for one order row. It shows the server's message and sets
 * the item's status to "9", its operate code to "1" and its paid flag to "0", then redraws the
 * list through the adapter.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class RefundResponseHandler extends BaseHttpHandler {

    final RefundConfirmListener parent;
    
    RefundResponseHandler(RefundConfirmListener parent, Activity activity, String message) {
        super(activity, message);
        this.parent = parent;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        ToastUtil.showToastDefault(response.optString("message"));
        parent.item.setOrderStatus("9");
        parent.item.setOrderOperate("1");
        // With paid "0", OrderListAdapter.isPaid returns false, so the row shows its price as ¥
        // plus the payment.
        parent.item.setPaid("0");
        parent.adapter.notifyDataSetChanged();
    }

}
