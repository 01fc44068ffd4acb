/*
 * Handles the response to saving the car edit page: after the base handler's success work, it sets
 * the activity's result to RESULT_OK without finishing it, so the caller gets that result when the
 * page closes.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class CarportEditSaveHandler extends BaseHttpHandler {

    final CarportEditActivity.CarportEditView parent;

    CarportEditSaveHandler(CarportEditActivity.CarportEditView parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] jsonObjectString) {
        super.onSuccess(statusCode, headers, jsonObjectString);
        parent.activity.setResult(Activity.RESULT_OK);
    }
}
