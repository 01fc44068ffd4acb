/*
 * Once the server accepts the mileage, sets RESULT_OK on the mileage activity and closes it, so
 * the caller receives a success result with no data.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class TotalMileageResponseHandler extends BaseHttpHandler {

    final TotalMileageActivity mileagePage;

    TotalMileageResponseHandler(TotalMileageActivity mileagePage, Activity activity) {
        super(activity);
        this.mileagePage = mileagePage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        super.onSuccess(statusCode, headers, bytes);
        mileagePage.setResult(Activity.RESULT_OK);
        mileagePage.finish();
    }
}
