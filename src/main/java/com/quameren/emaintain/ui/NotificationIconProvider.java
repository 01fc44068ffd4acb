/*
 * Supplies notification icons to the SDK for the login flow. The small icon and the large icon
 * both use the same launcher drawable, so changing that resource changes both.
 */
package com.quameren.emaintain.ui;

import com.quameren.daq.sdk.callbacks.INotificationIcon;
import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.LoginActivity.LoginView;

class NotificationIconProvider implements INotificationIcon {
	final LoginView owner;

	NotificationIconProvider(LoginView loginView) {
		this.owner=loginView;
	}

	@Override
	public int getIconResource() {
		return R.drawable.ic_launcher;
	}

	@Override
	public int getLargeIconResource() {
		return R.drawable.ic_launcher;
	}
}
