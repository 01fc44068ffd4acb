/*
 * Handles the response to cancelling a recharge order. After the base handling it toasts the
 * server's message and marks both the captured record and the details view as cancelled. Errors
 * get only the inherited handling.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class RechargeCancelHandler extends BaseHttpHandler {
    final GasCardRechargeDetailsActivity.DetailsView owner;
    final GasCardRechargeRecordInfo info;

    RechargeCancelHandler(final GasCardRechargeDetailsActivity.DetailsView detailsView, final Activity activity, final String msg, final GasCardRechargeRecordInfo info) {
        super(activity, msg);
        this.owner = detailsView;
        this.info = info;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        ToastUtil.showToastDefault(response.optString("message"));
        // The local record is updated in place, so the screen shows the cancellation without
        // reloading the order, and hiding buttonLayout removes its action buttons.
        info.setOrderStatus("4");
        info.setOrderOperate(1);
        owner.orderStateText.setText("已取消");
        owner.buttonLayout.setVisibility(View.GONE);
    }

    @Override
    protected void showToast(String error, int code) {
        super.showToast(error, code);
    }
}
