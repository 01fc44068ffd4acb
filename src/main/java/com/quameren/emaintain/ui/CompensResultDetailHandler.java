/*
 * Loads the compensation detail for the result page: the JSON object is turned back into a string,
 * Gson parses it into a CompensDetail stored on the view, and the view is refreshed.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.model.CompensDetail;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CompensResultDetailHandler extends BaseHttpHandler {
    final CompensResultActivity.CompensResultView parent;
    
    CompensResultDetailHandler(CompensResultActivity.CompensResultView parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject jsonObject) {
        super.onSuccess(statusCode, headers, jsonObject);
        Gson gson = new Gson();
        parent.detail = gson.fromJson(jsonObject.toString(),
                CompensDetail.class);
        // refresh runs after detail is assigned, so it reads the new value.
        parent.refresh();
    }
}
