/*
 * Handles the list response: parses an EntityList of CarTestInfo, switches between the grid and
 * the empty text depending on whether items came back, replaces or appends the results and hides
 * the load-error layout.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class NotNeedHandleResponseHandler extends BaseHttpHandler {

    final NotNeedHandleFragment owner;

    NotNeedHandleResponseHandler(NotNeedHandleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        owner.loading = false;
        EntityList<CarTestInfo> list = new Gson().fromJson(response.toString(), new NotNeedHandleTypeToken(this).getType());
        // Null items and an empty list both show the empty text. The check runs for every page, so
        // an empty later page also hides the grid.
        if (list.getItems() != null && list.getItems().size() != 0) {
            owner.gridView.setVisibility(View.VISIBLE);
            owner.emptyText.setVisibility(View.GONE);
        } else {
            owner.gridView.setVisibility(View.GONE);
            owner.emptyText.setVisibility(View.VISIBLE);
        }
        if (owner.isFirstPage(list)) {
            owner.handleResult(list);
        } else if (list.getItems() != null) {
            owner.appendResult(list);
        }
        owner.loadErrLayout.setVisibility(View.GONE);
    }

    @Override
    protected void showToast(String msg, int code) {
        // Does not call super.showToast; it only clears loading and, when the request failed,
        // shows the error layout.
        owner.loading = false;
        if (failed) {
            owner.showLoadError();
        }
    }
}
