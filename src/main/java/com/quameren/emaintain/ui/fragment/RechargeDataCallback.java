/*
 * Handles the recharge data reply for the holder. On success it shows the scroll view, parses the
 * body into GasCardRechargeData stored on the holder, and binds it, or shows the no-data view with
 * a tip when the parse gives null. A failure message shows the holder's error state.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.GasCardRechargeData;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class RechargeDataCallback extends BaseHttpHandler {
    final GasCardJiShiFragment.GasCardRechargeHolder holder;

    RechargeDataCallback(GasCardJiShiFragment.GasCardRechargeHolder holder, Activity activity) {
        super(activity);
        this.holder = holder;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Visibility is reset before parsing, so a success after an earlier failure hides the
        // error layout even when the data turns out absent.
        this.holder.loaderrLay.setVisibility(View.GONE);
        this.holder.commNodataRoot.setVisibility(View.GONE);
        this.holder.gasCardJishiSv.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        this.holder.rechargeData = gson.fromJson(response.toString(), GasCardRechargeData.class);
        if(this.holder.rechargeData != null) {
        	this.holder.bindData(this.holder.rechargeData);
        } else {
        	this.holder.loaderrLay.setVisibility(View.GONE);
        	this.holder.commNodataRoot.setVisibility(View.VISIBLE);
        	this.holder.gasCardJishiSv.setVisibility(View.GONE);
        	this.holder.commNodataTip.setText("没有加油卡信息!");
        }

    }

    @Override
    protected void showToast(String message, int code) {
        super.showToast(message, code);
        this.holder.showError();
    }
}
