/*
 * Handles the gas card order request from the detail view. On success it broadcasts a refresh; for
 * type "2" it just closes the screen. Otherwise it either shows a message passed in the launching
 * intent or opens order confirmation for the created order. Errors broadcast a failed refresh.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class GasCardOrderHandler extends BaseHttpHandler {
    final GasCardDetailActivity.DetailView owner;
    final String type;
    final String orderId;

    GasCardOrderHandler(final GasCardDetailActivity.DetailView detailView, final String type, final String orderId) {
        super();
        this.owner = detailView;
        this.type = type;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        owner.activity.sendRefreshBroadcast(true);
        if ("2".equals(type)) {
            owner.activity.finish();
            return;
        }
        // Both values come from the intent that started the detail screen, and is_show defaults to
        // false when absent.
        boolean isShow = owner.activity.getIntent().getBooleanExtra("is_show", false);
        String showMsg = owner.activity.getIntent().getStringExtra("show_msg");
        if (isShow) {
            // If is_show is set but show_msg is empty, nothing more happens and the screen stays
            // open.
            if (!TextUtils.isEmpty(showMsg))
                owner.showMessage(owner.activity.getIntent().getStringExtra("show_msg"));
        } else {
            // Otherwise the order confirmation opens with this card number and intent extras, and this
            // screen closes.
            OrderAffirmActivity.startWithFullParams(owner.activity, null, owner.activity.getIntent().getStringExtra("dinner_id"), null, "1", 1, orderId, owner.activity.getIntent().getStringExtra("taocanorjishi"));
            owner.activity.finish();
        }
    }

    @Override
    protected void showToast(String message, int errorType) {
        super.showToast(message, errorType);
        // Listeners for the refresh broadcast receive false for any error shown through this
        // handler.
        owner.activity.sendRefreshBroadcast(false);
    }
}
