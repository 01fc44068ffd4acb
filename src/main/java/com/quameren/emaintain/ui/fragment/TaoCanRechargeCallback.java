/*
 * Handles the package recharge data reply on the fragment. On success it shows the date layout,
 * scrolls to the top, parses GasCardTaocanRechargeData onto the fragment and shows it. When the
 * parse gives null, it shows the no-data view with a tip instead. A failure message shows the load
 * error.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.GasCardTaocanRechargeData;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class TaoCanRechargeCallback extends BaseHttpHandler {
    final GasCardTaoCanFragment fragment;

    TaoCanRechargeCallback(GasCardTaoCanFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Views are reset before parsing, so an error layout left from an earlier failure is
        // hidden even when the new data is absent.
        this.fragment.loaderrLay.setVisibility(View.GONE);
        this.fragment.commNodataRoot.setVisibility(View.GONE);
        this.fragment.gasCardRechargeDateLayout.setVisibility(View.VISIBLE);
        this.fragment.scrollToTop();
        Gson gson = new Gson();
        this.fragment.rechargeData = gson.fromJson(response.toString(), GasCardTaocanRechargeData.class);
        if(this.fragment.rechargeData != null) {
        	this.fragment.showRechargeData(this.fragment.rechargeData);
        } else {
        	this.fragment.loaderrLay.setVisibility(View.GONE);
        	this.fragment.commNodataRoot.setVisibility(View.VISIBLE);
        	this.fragment.gasCardRechargeDateLayout.setVisibility(View.GONE);
        	this.fragment.commNodataTip.setText("没有加油卡信息!");
        }

    }

    @Override
    protected void showToast(String message, int code) {
        super.showToast(message, code);
        this.fragment.showLoadError();
    }
}
