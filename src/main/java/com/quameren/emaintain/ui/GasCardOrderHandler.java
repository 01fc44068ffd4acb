package com.quameren.emaintain.ui;

import android.text.TextUtils;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * Handles the gas card order result. Type "2" closes the screen; otherwise the behaviour depends
 * on the starting intent.
 */
class GasCardOrderHandler extends BaseHttpHandler {
    final GasCardDetailActivity.DetailView owner;
    final String type;
    final String orderId;

    GasCardOrderHandler(final GasCardDetailActivity.DetailView detailView, final String param1, final String param2) {
        super();
        this.owner = detailView;
        this.type = param1;
        this.orderId = param2;
    }

    @Override
    public void onSuccess(int j, Header aheader[], JSONObject jsonobject) {
        super.onSuccess(j, aheader, jsonobject);
        // Other screens are told to refresh on success (true); the toast path sends false.
        owner.activity.sendRefreshBroadcast(true);
        // For type "2" no message is shown and no confirmation screen is opened.
        if ("2".equals(type)) {
            owner.activity.finish();
            return;
        }
        boolean flag = owner.activity.getIntent().getBooleanExtra("is_show", false);
        String s = owner.activity.getIntent().getStringExtra("show_msg");
        // If is_show is set, the show_msg text is displayed only when it is non-empty and the
        // screen stays open.
        if (flag) {
            if (!TextUtils.isEmpty(s))
                owner.showMessage(owner.activity.getIntent().getStringExtra("show_msg"));
        } else {
            // Otherwise the order confirmation opens with this card number and intent extras, and this
            // screen closes.
            OrderAffirmActivity.startWithFullParams(owner.activity, null, owner.activity.getIntent().getStringExtra("dinner_id"), null, "1", 1, orderId, owner.activity.getIntent().getStringExtra("taocanorjishi"));
            owner.activity.finish();
        }
    }

    @Override
    protected void showToast(String s, int j) {
        super.showToast(s, j);
        owner.activity.sendRefreshBroadcast(false);
    }
}
