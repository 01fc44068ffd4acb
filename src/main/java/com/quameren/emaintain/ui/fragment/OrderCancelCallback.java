/*
 * Handles a successful cancel reply for one recharge record. It shows the server's message, marks
 * the record as order status "4" with operate flag 1, reloads each created order tab page, and
 * redraws the owning page's list.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class OrderCancelCallback extends BaseHttpHandler {
    final GasCardRechargeRecordInfo info;
    final GasCardOrderListFragment.GasCardRechargeRecordView owner;

    OrderCancelCallback(GasCardOrderListFragment.GasCardRechargeRecordView owner, Activity activity, String message, GasCardRechargeRecordInfo info) {
        super(activity, message);
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        ToastUtil.showToastDefault(response.optString("message"));
        // Status and operate flag are set on the record object itself, before any reload starts.
        this.info.setOrderStatus("4");
        this.info.setOrderOperate(1);
        // Reload every order tab page that has been created
        if(owner.fragment.adapter.getPageViewAt(0)!=null){
        	// Both flags false asks for a plain reload, the same call the retry listener makes. A
        	// page that returns null has not been created yet and is skipped.
        	owner.fragment.adapter.getPageViewAt(0).requestRecords(false, false);
        }
        if(owner.fragment.adapter.getPageViewAt(1)!=null){
        	owner.fragment.adapter.getPageViewAt(1).requestRecords(false, false);
        }
        if(owner.fragment.adapter.getPageViewAt(2)!=null){
        	owner.fragment.adapter.getPageViewAt(2).requestRecords(false, false);
        }
        if(owner.fragment.adapter.getPageViewAt(3)!=null){
        	owner.fragment.adapter.getPageViewAt(3).requestRecords(false, false);
        }
        // Redraws the owning page's rows so the edited record is shown without waiting for the
        // reloads.
        owner.adapter.notifyDataSetChanged();

    }

    @Override
    protected void showToast(String message, int code) {
        super.showToast(message, code);
    }
}
