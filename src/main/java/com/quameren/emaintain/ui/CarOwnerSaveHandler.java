/*
 * Completes the owner edit flow once the save request succeeds by reporting RESULT_OK to the
 * screen that started the editor and closing it. A failure goes only to the base handler, so the
 * screen stays open.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class CarOwnerSaveHandler extends BaseHttpHandler {
    final CarOwnerEditActivity ownerActivity;

    CarOwnerSaveHandler(CarOwnerEditActivity ownerActivity, Activity activity) {
        super(activity);
        this.ownerActivity = ownerActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // It must be set before finish() so the caller receives it.
        this.ownerActivity.setResult(Activity.RESULT_OK);
        this.ownerActivity.finish();
    }
}
