/*
 * Parses the standard service info with Gson and either binds it to the view or shows the no-data
 * view. A failed request shows the load-error layout instead.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.StandardServiceInfo;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ServiceStandardInfoCallback extends BaseHttpHandler {

    final ServiceStandardActivity.ServiceStandardView owner;

    ServiceStandardInfoCallback(ServiceStandardActivity.ServiceStandardView owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The info is stored on the owner so later handlers, such as the claim-URL tap and the
        // option listener, can read it.
        owner.serviceInfo = gson.fromJson(response.toString(), StandardServiceInfo.class);
        if (owner.serviceInfo != null) {
            // The load-error layout is hidden in both branches, so a successful retry clears an
            // earlier failure.
            owner.loadErrLayout.setVisibility(View.GONE);
            owner.noDataView.setVisibility(View.GONE);
            owner.bindServiceInfo(owner.serviceInfo);
        } else {
            owner.loadErrLayout.setVisibility(View.GONE);
            owner.noDataView.setVisibility(View.VISIBLE);
            owner.noDataTipView.setText("没有服务信息！");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                          Throwable throwable) {
        super.onFailure(statusCode, headers, errorResponse, throwable);
        owner.showLoadError();
    }

}
