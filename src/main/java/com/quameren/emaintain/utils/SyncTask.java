/*
 * Upgrade handler created for LoginHandler's message 1; once upgrade info has loaded, it continues
 * the login flow by calling syncUserInfo on the owning ImLoginHelper.
 */
package com.quameren.emaintain.utils;

import com.quameren.emaintain.api.handler.UpgradeHandler;

class SyncTask extends UpgradeHandler {
	
	final LoginHandler handler;
	
	SyncTask(LoginHandler handler) {
		this.handler = handler;
	}

	@Override
	protected void onUpgradeInfoLoaded() {
		handler.manager.syncUserInfo();
	}
}
