/*
 * Handles a page of wants. The response is parsed with the generic type from IWantListTypeToken,
 * and the loading flag is cleared. The first page replaces the list and later pages are appended.
 * The view is then refreshed and the pull view stopped with whether more pages remain. On failure
 * it clears loading, refreshes with null, and shows noWantsLayer only if the adapter is empty.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.UserWants;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class IWantListCallback extends BaseHttpHandler {

    final IWantActivity.WantListView host;

    IWantListCallback(IWantActivity.WantListView host, Activity activity) {
        super(activity);
        this.host = host;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // The cast is unchecked: Gson builds the object from the token's Type, and the compiler
        // cannot verify the type argument.
        EntityList<UserWants> entityList = (EntityList<UserWants>)
                (new Gson()).fromJson(response.toString(),
                        new IWantListTypeToken(this).getType());
        // loading is reset on both the success and the failure path.
        host.loading = false;
        if (host.isFirstPage(entityList)) {
            host.applyPage(entityList);
        } else {
            host.appendItems(entityList);
        }
        host.onDataRefreshed(entityList);
        host.stopRefresh(host.hasMorePages());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        super.onFailure(statusCode, headers, responseBody, throwable);
        host.loading = false;
        host.onDataRefreshed(null);
        // A failed later page keeps the wants already shown.
        if (host.wantsAdapter.isEmpty()) {
            host.showLayer(host.noWantsLayer);
        }
    }

}
