/*
 * Loads the maintenance clock page. The byte body is parsed with Gson into ClockInfos, stored on
 * the page and rendered. If the reply names a car and there is no main car, or the reply's car
 * differs from the main car, the session's main car is replaced with the page's buildCarDetail
 * result. An error toast renders the page with null.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ClockInfos;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

class MaintainClockResponseHandler extends BaseHttpHandler {

    final MaintainClockActivity.ClockContentView clockPage;

    MaintainClockResponseHandler(MaintainClockActivity.ClockContentView clockPage, Activity activity) {
        super(activity);
        this.clockPage = clockPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] response) {
        super.onSuccess(statusCode, headers, response);
        // clockInfos must be assigned before the check below, because shouldShowNetworkError reads
        // it from the page.
        clockPage.clockInfos = new Gson().fromJson(new String(response), ClockInfos.class);
        clockPage.render(clockPage.clockInfos);

        if (shouldShowNetworkError()) {
            UserSessionManager.clearMainCarDetail();
            UserSessionManager.switchUserMainCar(clockPage.buildCarDetail());
        }
    }

    @Override
    protected void showToast(String msg, int totalAmount) {
        super.showToast(msg, totalAmount);
        clockPage.render(null);
    }

    // true when the returned car differs from the current main car
    private boolean shouldShowNetworkError() {
        boolean showError = false;
        CarDetail currentCar = UserSessionManager.getMainCarDetail();
        String carInfoId = clockPage.clockInfos != null ? clockPage.clockInfos.getCarInfoId() : null;
        boolean hasCarInfo = clockPage.clockInfos != null && carInfoId != null;
        // Cases: no main car with an id present gives true; ids "12" and "12" give false while
        // "12" and "15" give true; a missing id always gives false.
        if (currentCar == null) {
            showError = hasCarInfo;
        } else if (hasCarInfo) {
            if (carInfoId.equals(currentCar.getCarInfoId())) {
                showError = false;
            } else {
                showError = true;
            }
        } else {
            showError = false;
        }
        return showError;
    }

}
