/*
 * Handles the reply for one page of rescue shops. The JSON is parsed, the list is brought back
 * from the error state when needed, and the rows are then replaced or extended. When a request
 * fails, the error layout is shown only if there is no data, no earlier error and no load-more in
 * progress.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.RescueShopListItem;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class RescueShopCallback extends BaseHttpHandler {

    final RescueActivity.ShopListView owner;

    RescueShopCallback(RescueActivity.ShopListView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        // The type token keeps the generic element type for Gson.
        Gson gson = new Gson();
        EntityList<RescueShopListItem> list = gson.fromJson(
                response.toString(),
                new RescueShopListType(this).getType());
        owner.requesting = false;
        // The error flag and layout are reset only while the list is hidden. A visible list means
        // they are already cleared.
        if (!owner.listView.isShown()) {
            owner.loadFailed = false;
            owner.loadErrLayout.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);
        }

        // A first page replaces the rows and later pages are appended. Refresh stays enabled only
        // while the owner reports more pages.
        if (owner.isFirstPage(list)) {
            owner.setFirstPage(list);
        } else {
            owner.appendPage(list);
        }
        owner.onLoadFinished(list);
        owner.updateRefreshState(owner.hasMorePages(list));
    }

    @Override
    protected void showToast(String message, int statusCode) {
        super.showToast(message, statusCode);
        owner.requesting = false;
        owner.onLoadFinished(null);

        // A null adapter counts as having no data.
        boolean hasData = owner.adapter != null
                && !owner.adapter.isEmpty();
        if (!owner.loadFailed && !hasData
                && !owner.loadingMore) {
            // The failed flag comes from the base handler.
            if (failed) {
                owner.showLoadError();
            }
        }
    }
}
