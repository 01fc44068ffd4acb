/*
 * Parses a voucher-detail JSON response into a Voucher with Gson, stores it on the activity, then
 * has the view fill in its fields.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.model.Voucher;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class VoucherDetailCallback extends BaseHttpHandler {

    final VoucherDetailActivity.VoucherDetailView owner;

    VoucherDetailCallback(VoucherDetailActivity.VoucherDetailView owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // The voucher is set before fillDetail reads it; the share and turn click listeners also
        // test this field for null.
        owner.activity.voucher = new Gson().fromJson(response.toString(), Voucher.class);
        owner.fillDetail();
    }

}
