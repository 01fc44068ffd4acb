/*
 * HTTP handler for the gas card list view whose success and error callbacks only call the
 * inherited BaseHttpHandler behaviour, so every response is handled by the base class.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class GasCardListsHandler extends BaseHttpHandler {
    final GasCardListsActivity.ListContentView owner;

    GasCardListsHandler(final GasCardListsActivity.ListContentView listContentView) {
        super();
        this.owner = listContentView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
    }

    @Override
    protected void showToast(String message, int errorType) {
        super.showToast(message, errorType);
    }
}
