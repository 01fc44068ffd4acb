/*
 * HTTP handler for the plate query request. It shows a progress message through its base class,
 * and on success it opens the violation list and closes the query screen.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class QueryCompleteCallback extends BaseHttpHandler {
    final QueryTrefficOfPlateActivity activity;

    QueryCompleteCallback(QueryTrefficOfPlateActivity activity,
            Activity activity2, String showProgressMsg) {
        super(activity2, showProgressMsg);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        // The list is started before finish(), so the new screen is launched from a live activity.
        activity.openViolationList();
        activity.finish();
    }
}
