/*
 * Handles a successful verification response by mapping the whole JSON body onto a GasCardCoupon
 * with Gson and storing it in the dialog. It then shows the coupon's message in the tip view and
 * enables the use button only when the flag is 1, disabling it otherwise.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.GasCardCoupon;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class GasCardVerifyCallback extends BaseHttpHandler {
    final GasCardUseDialog dialog;
    GasCardVerifyCallback(GasCardUseDialog gasCardUseDialog, Activity activity, String msg) {
        super(activity, msg);
        this.dialog=gasCardUseDialog;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
        super.onSuccess(statusCode, headers, json);
        dialog.coupon = new Gson().fromJson(json.toString(), GasCardCoupon.class);
        dialog.tipView.setText(dialog.coupon.getMessage());
        System.out.println(dialog.coupon.getFlag());
        // Any other flag disables use again, even after an earlier successful verification.
        if(dialog.coupon.getFlag() == 1) {
            dialog.useButton.setEnabled(true);
        }else{
            dialog.useButton.setEnabled(false);
        }
    }
}
