/*
 * Handles the HTTP response to a submitted answer. After the base handler's success processing, it
 * sends a broadcast saying data changed, without reading the response body.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class DataChangedHandler extends BaseHttpHandler {
    final SolveProblemDialog owner;
    final Context context;

    DataChangedHandler(final SolveProblemDialog owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        // The broadcast carries only the action and a true changed flag, so receivers registered
        // for ACTION_DATA_CHANGED learn that something changed but get no details.
        final Intent intent = new Intent();
        intent.setAction(SolveProblemDialog.ACTION_DATA_CHANGED);
        intent.putExtra(SolveProblemDialog.EXTRA_CHANGED, true);
        context.sendBroadcast(intent);
    }
}
