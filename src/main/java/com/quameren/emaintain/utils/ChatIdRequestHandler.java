/*
 * Handles the server's reply to the chat-id request from ImLoginHelper.syncUserInfo. On success it
 * stores the returned chat account and starts login2. On failure it posts message 0 to the
 * helper's LoginHandler five seconds later, and that message calls syncUserInfo again.
 */
package com.quameren.emaintain.utils;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.model.ChatInfo;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ChatIdRequestHandler extends BaseHttpHandler {

	final ImLoginHelper manager;
	
	ChatIdRequestHandler(ImLoginHelper manager) {
		this.manager = manager;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		Gson gson = new Gson();
		ChatInfo info = gson.fromJson(response.toString(), ChatInfo.class);
		if (info != null) {
			SettingsPrefs.saveHxChatAccount(info.getUsername(), info.getPassword());
		}
		// Removing message 0 keeps a retry left over from an earlier failure from sending a second
		// chat-id request after login has started.
		manager.handler.removeMessages(0);
		manager.login2();
	}
	
	@Override
	protected void showToast(String info, int status) {
		// 服务器连接失败后便重试
		LogUtil.error("HxIMUtil", "get chat id failed, wait 5s");
		manager.handler.sendEmptyMessageDelayed(0, 5000);
	}
}
