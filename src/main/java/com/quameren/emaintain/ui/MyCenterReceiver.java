/*
 * On HomeActivityGroup's my-center broadcast, clears MyCenterView, requests the car and order
 * counts only for a logged-in user, then switches the logged-in and logged-out layouts.
 */
package com.quameren.emaintain.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.data.UserSessionManager;

/**
 * HomeActivityGroup's my-center broadcast: the page reloads as when it is shown again.
 */
class MyCenterReceiver extends BroadcastReceiver {
	final MyCenterActivity activity;

	MyCenterReceiver(MyCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// reset must come first: it hides every badge, and loadServiceStatus only shows the
		// non-zero ones.
		activity.myCenterView.reset();
		if (UserSessionManager.isLoggedIn()) {
			activity.myCenterView.loadCarInfo();
			activity.myCenterView.loadServiceStatus();
		}
		activity.myCenterView.refreshView();
	}
}
