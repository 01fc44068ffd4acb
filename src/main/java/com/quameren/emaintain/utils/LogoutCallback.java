/*
 * Handles the result of ImLoginHelper.logoutWithCallback by clearing the logged-in flag only on
 * success. On error the flag stays as it was, so syncUserInfo keeps skipping the chat-id request.
 */
package com.quameren.emaintain.utils;

import com.quameren.emaintain.data.SettingsPrefs;
import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack {

	final ImLoginHelper manager;
	
	LogoutCallback(ImLoginHelper manager) {
		this.manager = manager;
	}
	
	@Override
	public void onSuccess() {
		SettingsPrefs.setHxChatLogined(false);
	}

	@Override
	public void onError(int code, String message) {}

	@Override
	public void onProgress(int progress, String status) {}
}
