/*
 * Handles title bar clicks for InsteadofdrivingActivity. Back finishes the screen. The right
 * button opens the driver reservation list for a logged-in user and shows the login dialog
 * otherwise.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;

class InsteadOfDrivingClickListener implements View.OnClickListener {

	final InsteadofdrivingActivity activity;

	InsteadOfDrivingClickListener(InsteadofdrivingActivity insteadofdrivingActivity) {
		this.activity=insteadofdrivingActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			activity.finish();
			break;
		case R.id.titlebar_btn:
			if (!UserSessionManager.isLoggedIn()) {
				UserSessionManager.showLoginDialog((Context) activity);
			} else {
				Intent intent = new Intent(activity, DriverReservationListActivity.class);
				activity.startActivity(intent);
			}
			// Any other view id matches no case and does nothing.
			break;
		}
	}
}
