/*
 * Loads one recharge record for the details view. A parsed record is stored and bound, a null
 * result shows the no-data layout, and errors switch to the load-error layout.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class RechargeDetailHandler extends BaseHttpHandler {
    final GasCardRechargeDetailsActivity.DetailsView owner;

    RechargeDetailHandler(final GasCardRechargeDetailsActivity.DetailsView detailsView, final Activity activity) {
        super(activity);
        this.owner = detailsView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        GasCardRechargeRecordInfo recordInfo = (new Gson()).fromJson(response.toString(), GasCardRechargeRecordInfo.class);
        if (recordInfo == null) {
            // A null record shows the no-data tip and hides the error layout, so only one state is
            // visible.
            owner.noDataRoot.setVisibility(View.VISIBLE);
            owner.noDataTipText.setText("没有该订单id数据");
            owner.loadErrLayout.setVisibility(View.GONE);
        } else {
            // The record is stored before binding, so the click listener's cancel and pay actions
            // can use it.
            owner.rechargeRecordInfo = recordInfo;
            owner.bindRecordInfo(recordInfo);
        }
    }

    @Override
    protected void showToast(String error, int code) {
        super.showToast(error, code);
        owner.showLoadError();
    }
}
