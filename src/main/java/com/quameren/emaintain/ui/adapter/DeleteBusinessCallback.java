/*
 * Handles the server reply to a collected-business delete. When the request succeeds, it removes
 * the row at the position captured when the user tapped.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class DeleteBusinessCallback extends BaseHttpHandler {

    final CollectBusinessAdapter adapter;
    final int position;
    DeleteBusinessCallback(final CollectBusinessAdapter adapter, final Activity activity,
            final String promptText, final int position) {
        super(activity, promptText);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Runs after the base handler's own success handling.
        adapter.removeItem(position);
    }
}
