/*
 * Result callback for an SDK call started from the login view. Success shows the login activity's
 * foreground notification, and failure does nothing.
 */
package com.quameren.emaintain.ui;

import com.quameren.daq.flosdk.callbacks.CstResultListener;
import com.quameren.daq.flosdk.exception.CstException;
import com.quameren.emaintain.ui.LoginActivity.LoginView;

class LoginCstResultListener implements CstResultListener {
	final LoginView owner;

	LoginCstResultListener(LoginView loginView) {
		this.owner=loginView;
	}

	@Override
	public void onFailure(CstException ex) {

	}

	@Override
	public void onSuccess(Object result) {
		owner.activity.showForegroundNotification();

	}
}
