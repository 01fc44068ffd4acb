/*
 * Handles the car detail reply during login. The base handler processes the detail first, and only
 * then is the login activity finished with its result.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.ui.LoginActivity.LoginView;

class CarDetailCallback extends CarDetailHandler2 {
	final LoginView owner;

	CarDetailCallback(LoginView loginView, Activity loginActivity, String showProgress) {
		super(loginActivity, showProgress);
		this.owner=loginView;
	}

	@Override
	protected void onCarDetail(CarDetail detail) {
		super.onCarDetail(detail);
		owner.activity.finishWithResult();
	}
}
