/*
 * Applies one page of support shops to the list activity. The first page replaces the shops shown
 * and later pages are appended. The load is then finished and load-more is set from hasMorePages.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ShopListResponseHandler2 extends BaseHttpHandler { // 回调函数

    final CarCardSupportShopListActivity activity;

    ShopListResponseHandler2(CarCardSupportShopListActivity carCardSupportShopListActivity, Activity activity) {
        super(activity);
        this.activity = carCardSupportShopListActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // The generic type EntityList<CardSupportShop> comes from ShopListTypeToken, because a
        // plain class literal would lose the element type.
        EntityList<CardSupportShop> shops = new Gson().fromJson(
                response.toString(), new ShopListTypeToken(this).getType());

        if (this.activity.isFirstPage(shops)) {
            this.activity.showShops(shops);
        } else {
            this.activity.appendShops(shops);
        }

        this.activity.finishLoad(shops, this.activity.shopAdapter);
        this.activity.setLoadMoreEnabled(this.activity.hasMorePages());
        // loading is cleared last on success and after the error view on failure, so a new page
        // request can begin in both cases.
        this.activity.loading = false;
    }

    @Override
    protected void showToast(String message, int errorCode) {
        super.showToast(message, errorCode);
        this.activity.initErrorView();
        this.activity.loading = false;
    }
}
