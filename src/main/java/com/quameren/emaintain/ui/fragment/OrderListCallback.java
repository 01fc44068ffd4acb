package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class OrderListCallback extends BaseHttpHandler {
    final GasCardOrderListFragment.GasCardRechargeRecordView owner;

    OrderListCallback(GasCardOrderListFragment.GasCardRechargeRecordView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        // A TypeToken subclass keeps the generic EntityList<GasCardRechargeRecordInfo> type, which
        // Gson cannot see through erasure from a plain class literal.
        EntityList list = gson.fromJson(response.toString(), new OrderListTypeToken(this).getType());
        // Request flags are cleared before the views change.
        this.owner.loading = false;
        this.owner.refreshing = false;
        this.owner.errorLayout.setVisibility(View.GONE);
        this.owner.emptyView.setVisibility(View.GONE);
        this.owner.listView.setVisibility(View.VISIBLE);
        if(this.owner.isFirstPage(list)) {
        	this.owner.showRecords(list);
        } else {
        	this.owner.appendRecords(list);
        }

        this.owner.onLoadComplete(list);
        this.owner.setPullEnabled(this.owner.hasMorePages(list));
    }

    @Override
    protected void showToast(String message, int code) {
        super.showToast(message, code);
        this.owner.loading = false;
        this.owner.onLoadComplete(null);
        // The error layout replaces the list only for a load that failed and not in load-more
        // mode, and only while it is not already shown for an earlier failure.
        if(!this.owner.loadFailed && !this.owner.refreshing && super.failed) {
        	this.owner.showLoadError();
        }

    }
}
