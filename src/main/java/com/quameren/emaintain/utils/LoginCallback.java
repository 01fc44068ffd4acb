/*
 * Receives the outcome of the login started in ImLoginHelper.login2 and records it in the
 * logged-in flag that syncUserInfo and init read.
 */
package com.quameren.emaintain.utils;

import com.quameren.emaintain.data.SettingsPrefs;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class LoginCallback implements EMCallBack {

	final ImLoginHelper manager;
	
	LoginCallback(ImLoginHelper manager) {
		this.manager = manager;
	}
	
	@Override
	public void onSuccess() {
		LogUtil.error(ImLoginHelper.TAG, "登陆成功");
		String currentUsername = SettingsPrefs.getHxChatId();
		// The nick is set to the stored chat id; if that fails, the failure is only logged and the
		// flag is still set.
		boolean success = EMChatManager.getInstance().updateCurrentUserNick(currentUsername);
		// 加载所有会话
		EMChatManager.getInstance().loadAllConversations();
		if (!success) {
			LogUtil.error(ImLoginHelper.TAG, "update current user nick fail");
		}
		SettingsPrefs.setHxChatLogined(true);
	}

	@Override
	public void onError(int code, String message) {
		LogUtil.error(ImLoginHelper.TAG, "登陆失败:" + code + ", msg:" + message);
		SettingsPrefs.setHxChatLogined(false);
	}

	@Override
	public void onProgress(int progress, String status) {}
}
