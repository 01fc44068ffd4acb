/*
 * Extends the car detail handler used after identify-code login. Once the parent has handled the
 * loaded car detail, the login activity finishes with its result.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.api.handler.CarDetailHandler2;

class CarDetailResponseHandler extends CarDetailHandler2 {

    final LoginWithIdentifyCodeActivity.IdentifyCodeLoginView loginPage;

    CarDetailResponseHandler(LoginWithIdentifyCodeActivity.IdentifyCodeLoginView loginPage, Activity activity, String account) {
        super(activity, account);
        this.loginPage = loginPage;
    }

    @Override
    protected void onCarDetail(CarDetail carDetail) {
        // The parent's handling runs first, so the car detail is dealt with before the page
        // closes.
        super.onCarDetail(carDetail);
        loginPage.activity.finishWithResult();
    }

}
