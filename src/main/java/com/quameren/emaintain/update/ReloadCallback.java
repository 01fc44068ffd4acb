/*
 * Once the user info id arrives, retries the upgrade request with the caller's original
 * UpgradeHandler, so a deferred check from requestAfterLogin still completes.
 */
package com.quameren.emaintain.update;

import com.quameren.emaintain.api.handler.UpgradeHandler;
import com.quameren.emaintain.api.handler.UserInfoIdHandler;

final class ReloadCallback extends UserInfoIdHandler {
	final UpgradeHandler callback;

	ReloadCallback(UpgradeHandler callback) {
		this.callback = callback;
	}

	@Override
	protected void onUserInfoIdReceived(String oDdcUserInfoId) {
		UpdateManager.requestUpgrade(this.callback);
	}
}
