/*
 * Loads one page of gas cards into the list view. It parses the response into an EntityList of
 * GasCardListData, resets the loading and error flags and shows the list. Then it either replaces
 * or appends the items, depending on whether this is the first page.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class GasCardListLoadHandler extends BaseHttpHandler {
    final GasCardListsActivity.ListContentView owner;

    GasCardListLoadHandler(final GasCardListsActivity.ListContentView listContentView) {
        super();
        this.owner = listContentView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // The TypeToken subclass keeps the generic element type, so Gson builds GasCardListData
        // items instead of untyped maps.
        EntityList entityList = (EntityList) (new Gson()).fromJson(response.toString(), (new GasCardListTypeToken(this)).getType());
        owner.loading = false;
        owner.showingError = false;
        owner.errorLayout.setVisibility(View.GONE);
        owner.emptyView.setVisibility(View.GONE);
        owner.listView.setVisibility(View.VISIBLE);
        owner.bottomLayout.setVisibility(View.VISIBLE);
        if (owner.isFirstPage(entityList))
            owner.showList(entityList);
        else
            owner.appendItems(entityList);
        owner.onRefreshComplete(entityList);
        // The paging state is set last, after the items are in place, from whether more pages
        // remain.
        owner.setLoadingState(owner.hasMorePages(entityList));
    }

    @Override
    protected void showToast(String message, int errorType) {
        super.showToast(message, errorType);
        owner.loading = false;
        owner.onRefreshComplete(null);
        // The error layout shows only when the load failed, was not a load-more and no error is
        // already showing; a failed load-more keeps the current list.
        if (!owner.loadingMore && !owner.showingError && failed)
            owner.showError();
    }
}
