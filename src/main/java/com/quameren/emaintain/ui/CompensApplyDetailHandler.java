/*
 * Handles the response that loads an existing compensation application: after the base handler's
 * success work, the JSON object goes to the view for parsing, and then the page is filled.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CompensApplyDetailHandler extends BaseHttpHandler {

    final CompensApplyActivity.CompensApplyView parent;

    CompensApplyDetailHandler(CompensApplyActivity.CompensApplyView parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject jsonObject) {
        super.onSuccess(statusCode, headers, jsonObject);
        // The page info is parsed before the page is filled, so fillPageInfo sees it.
        parent.parsePageInfo(jsonObject);
        parent.fillPageInfo();
    }
}
