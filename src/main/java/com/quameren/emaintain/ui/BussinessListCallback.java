/*
 * Parses a shop-list response with Gson and passes it to the shop list view. The first page
 * replaces the shops on screen and later pages are appended, and paging stays on only while more
 * pages remain. A null parse result shows the empty view instead. Both the success path and
 * showToast clear the view's loading flag, so another request can start.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class BussinessListCallback extends BaseHttpHandler {

    final ServiceStandardBussinessListActivity.ServiceStandardListView owner;

    BussinessListCallback(ServiceStandardBussinessListActivity.ServiceStandardListView owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // ShopListTypeToken2 supplies the generic type EntityList<NewShopListItem>, which a plain
        // class literal cannot express.
        owner.shopList = gson.fromJson(response.toString(), new ShopListTypeToken2(this).getType());
        if (owner.shopList != null) {
            if (owner.isFirstPage(owner.shopList)) {
                owner.showShops(owner.shopList);
            } else {
                owner.appendShops(owner.shopList);
            }
            owner.onRequestFinished(owner.shopList);
            owner.setPullState(owner.hasMorePages(owner.shopList));
        } else {
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.emptyTipView.setText("抱歉，没有找到对应的商家，请重新筛选！");
            owner.loadErrorLayout.setVisibility(View.GONE);
        }
        owner.loading = false;

        owner.showMenu();
    }

    @Override
    protected void showToast(String msg, int errorType) {
        super.showToast(msg, errorType);
        owner.onRequestFinished(null);
        // The load-error layout replaces the list only when no shops are shown yet and the base
        // handler has marked the request as failed, so shops already listed stay visible.
        if (owner.isShopListEmpty() && failed) {
            owner.showLoadError();
        }
        owner.loading = false;
    }


}
