/*
 * Handles the reply for one page of conversion records. The JSON is parsed into a list, the owning
 * view leaves its loading, error and empty states, and the rows are then replaced or extended.
 * When the request fails, the loading flag is cleared, the footer is reset, and the error layout
 * appears only for a non-refresh load that is not already showing it.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.RecordOfConversionInfo;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ConversionListCallback extends BaseHttpHandler {

    final RecordOfConversionActivity.RecordOfConversionView owner;

    ConversionListCallback(RecordOfConversionActivity.RecordOfConversionView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        Gson gson = new Gson();
        // Gson needs the type token so that the generic element type survives parsing.
        EntityList<RecordOfConversionInfo> list = gson.fromJson(
                response.toString(),
                new ConversionListType(this).getType());
        owner.loading = false;
        owner.showingError = false;
        owner.loadErrLayout.setVisibility(View.GONE);
        owner.noDataView.setVisibility(View.GONE);
        owner.listView.setVisibility(View.VISIBLE);


        // The owner judges from the list whether this is the first page. A first page replaces the
        // rows and any later page is appended. Pull-up stays enabled only while the owner reports
        // more pages.
        if (owner.isFirstPage(list)) {
            owner.showData(list);
        } else {
            owner.appendData(list);
        }
        owner.updateFooter(list);
        owner.setPullEnabled(owner.hasMorePages(list));
    }

    @Override
    protected void showToast(String message, int statusCode) {
        super.showToast(message, statusCode);
        owner.loading = false;
        // Passing null tells the footer that no page arrived.
        owner.updateFooter(null);

        if (!owner.isRefresh) {
            // The failed flag is inherited from the base handler, so the error layout is not shown
            // again while it is already up.
            if (!owner.showingError
                    && failed) {
                owner.showLoadError();
            }
        }
    }
}
