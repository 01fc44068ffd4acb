/*
 * Drives login to the chat service for the current user. postSyncMessage sends message 1 to the
 * LoginHandler, which checks for an upgrade and then calls syncUserInfo. If the stored logged-in
 * flag is false, syncUserInfo asks the server for chat credentials; ChatIdRequestHandler saves
 * them and calls login2, or retries every five seconds on failure. login2 logs in with the stored
 * credentials, and LoginCallback and LogoutCallback keep the flag in SettingsPrefs in step with
 * the outcome. The ChatHelper is static, so all instances share one.
 */
package com.quameren.emaintain.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.easemobchat.ChatHelper;
import com.quameren.emaintain.net.api.ApiClient;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

public class ImLoginHelper {

	public static final String TAG = ImLoginHelper.class.getSimpleName();

	/**
	 * Package-visible so ChatIdRequestHandler can post and cancel retry message 0 on it.
	 */
	Handler handler;

	public Context context;

	public static ChatHelper chatHelper;

	/**
	 * These values must match the cases in LoginHandler.handleMessage; ChatIdRequestHandler uses
	 * the literal 0 for the retry.
	 */
	private final int retryMessageWhat = 0;
	private final int loginMessageWhat = 1;

	private boolean initialized = false;

	static {
		chatHelper = new ChatHelper();
	}

	public ImLoginHelper(Context context) {
		this.context = context;
		handler = new LoginHandler(this);
	}

	public void init() {
		initialized = chatHelper.onInit(context);
		// If credentials are stored but the flag is cleared, the flag is set to true here, so a
		// later syncUserInfo skips the chat-id request.
		if (!SettingsPrefs.isHxChatLogined()) {
			String username = SettingsPrefs.getHxChatId();
			String password = SettingsPrefs.getHxChatPwd();
			if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
				SettingsPrefs.setHxChatLogined(true);
			}
		}
	}

	public boolean isInitialized() {
		return initialized;
	}

	// 登出
	public void logoutWithCallback(EMCallBack emCallBack) {
		// FIXME:这里提供的回调方法其实并没有意义
		chatHelper.logout(new LogoutCallback(this));
	}

	public void logout() {
		chatHelper.logoutChat();
		SettingsPrefs.setHxChatLogined(false);
		LogUtil.error(TAG, "logout");
	}

	// 登录
	public void login2() {
		LogUtil.error(TAG, "login");
		if (!initialized) {
			init();
		}
		String userName = SettingsPrefs.getHxChatId();
		String password = SettingsPrefs.getHxChatPwd();
		if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
			EMChatManager.getInstance().login(userName, password,
					new LoginCallback(this));
		}
	}

	// 清空存储的账户和密码
	public void clearCredentials() {
		logout();
		SettingsPrefs.saveHxChatAccount("", "");
	}

	public void clearCache() {
		chatHelper.clearCache();
	}

	public void clearData() {
		chatHelper.clearData();
	}

	public void releaseResources() {
		chatHelper.releaseResources();
	}

	// 同步用户信息
	public void syncUserInfo() {
		String chatAccount = SettingsPrefs.getHxChatId();
		String chatPwd = SettingsPrefs.getHxChatPwd();
		if (!SettingsPrefs.isHxChatLogined()) {
			String userInfoId = UserSessionManager.getUserInfoId();
			ApiClient.SINGLETON.requestChatId(userInfoId,
					new ChatIdRequestHandler(this));
		}
	}

	public void postSyncMessage() {
		handler.sendEmptyMessage(this.loginMessageWhat);
	}
}
