/*
 * Handles a card-list request whose result is reported by broadcast. It sends a success flag, and
 * if the adapter then holds no cards, it swaps the list for the empty view with a fixed tip.
 * Errors reported through showToast send a failure flag instead.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class GasCardListEmptyHandler extends BaseHttpHandler {
    final GasCardListsActivity.ListContentView owner;

    GasCardListEmptyHandler(final GasCardListsActivity.ListContentView listContentView) {
        super();
        this.owner = listContentView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        owner.activity.sendCodeChangeBroadcast(true);
        // The empty layout is chosen from the adapter's current count; the response body is not
        // read.
        if (owner.adapter.getCount() == 0) {
            owner.listView.setVisibility(View.GONE);
            owner.errorLayout.setVisibility(View.GONE);
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.bottomLayout.setVisibility(View.VISIBLE);
            owner.emptyTipText.setText("没有加油卡，请添加！");
            if (owner.adapter != null)
                owner.adapter.setCards((EntityList) null);
        }
    }

    @Override
    protected void showToast(String message, int errorType) {
        super.showToast(message, errorType);
        owner.activity.sendCodeChangeBroadcast(false);
    }
}
