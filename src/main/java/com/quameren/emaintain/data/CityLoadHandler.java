/*
 * Failure handler for the service-city request. Each error re-sends the request through
 * CityHelper.loadCities while the shared retryCount is below 3. After that it clears the loading
 * flag and shows the error only when showFail is set.
 */
package com.quameren.emaintain.data;

import android.content.Context;

import com.quameren.emaintain.api.handler.CityListHandler;

final class CityLoadHandler extends CityListHandler {

    final Context context;
    final boolean showFail;

    CityLoadHandler(Context context, boolean showFail) {
        this.context = context;
        this.showFail = showFail;
    }

    @Override
    protected void showToast(String error, int statusCode) {
        if (CityHelper.retryCount < 3) { // 至多重试3次
            CityHelper.retryCount++;
            CityHelper.loadCities(context, showFail);
        } else {
            CityHelper.loadingCities = false;
            if (showFail) {
                super.showToast(error, statusCode);
            }
        }
    }
}
