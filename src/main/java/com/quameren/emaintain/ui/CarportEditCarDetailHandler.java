/*
 * Loads the car being edited and merges it with the edit page's state. On success the fetched car
 * takes the session's customer id and the activity's car info id, model id and model name before
 * the form is filled. On failure it falls back to the session's main car, or to a new empty
 * CarDetail when that is null.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.api.handler.CarDetailHandler;

import cz.msebera.android.httpclient.Header;

class CarportEditCarDetailHandler extends CarDetailHandler {
    final CarportEditActivity.CarportEditView parent;

    CarportEditCarDetailHandler(CarportEditActivity.CarportEditView parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onCarDetailLoaded(CarDetail car) {
        parent.carDetail = car;
        // These overrides run before fillData, so the form shows the activity's ids and model name
        // rather than the fetched ones.
        parent.carDetail.setCustomerId(UserSessionManager.getCustomerId());
        parent.carDetail.setCarInfoId(parent.activity.carInfoId);
        parent.carDetail.setModelId(parent.activity.modelId);
        parent.carDetail.setModelName(parent.activity.modelName);
        parent.fillData();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // fillData is not called on this path; only carDetail is replaced.
        parent.carDetail = UserSessionManager.getMainCarDetail();
        if (parent.carDetail == null) {
            parent.carDetail = new CarDetail();
        }
    }
}
