/*
 * Loads a driver's details for the detail page and shows either the comment list or the no-data
 * view. Gson parses the JSON object into a Driver, and its remarks decide the state. A null
 * driver, an empty remark list or a failed request each show the no-data view and hide the list.
 * Only non-empty remarks are given to the adapter.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.data.model.DriverComment;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class DriverDetailHandler extends BaseHttpHandler {

    final DriverDetailActivity detailActivity;

    DriverDetailHandler(DriverDetailActivity activity, Activity parent) {
        super(parent);
        detailActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject jsonObject) {
        super.onSuccess(statusCode, headers, jsonObject);
        Gson gson = new Gson();
        Driver driver = gson.fromJson(jsonObject.toString(), Driver.class);
        if (driver != null) {
            List<DriverComment> remarks = driver.getRemarks();
            // An empty list leads to the same state as a null driver.
            if (remarks.size() == 0) {
                detailActivity.noDataView.setVisibility(View.VISIBLE);
                detailActivity.commentList.setVisibility(View.GONE);
            } else {
                detailActivity.noDataView.setVisibility(View.GONE);
                detailActivity.commentList.setVisibility(View.VISIBLE);
                detailActivity.adapter.setComments(remarks);
            }
        } else {
            detailActivity.noDataView.setVisibility(View.VISIBLE);
            detailActivity.commentList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showToast(String message, int errorType) {
        super.showToast(message, errorType);

        // The base toast runs first, then the page falls back to the no-data state so a failure
        // never leaves an old list shown.
        detailActivity.noDataView.setVisibility(View.VISIBLE);
        detailActivity.commentList.setVisibility(View.GONE);
    }
}
