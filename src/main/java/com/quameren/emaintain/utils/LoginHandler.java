/*
 * Dispatches ImLoginHelper's messages. Message 0 repeats the chat-id request. Message 1 starts an
 * upgrade check, whose SyncTask then calls syncUserInfo, and also sends a chat-info sync request.
 */
package com.quameren.emaintain.utils;

import android.os.Handler;
import android.os.Message;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.update.UpdateManager;

class LoginHandler extends Handler {

	final ImLoginHelper manager;
	
	/**
	 * The no-argument Handler constructor binds this handler to the Looper of the thread that
	 * creates the ImLoginHelper, so that thread must have one.
	 */
	LoginHandler(ImLoginHelper manager) {
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			manager.syncUserInfo();
		} break;
		case 1: {
			UpdateManager.checkUpgrade(manager.context, new SyncTask(this));
			ApiClient.SINGLETON.syncChatInfo(UserSessionManager.getUserInfoId(), EmaintainApp.getInstance().getToken(), new ChatSyncCallback(this));
		} break;
		}
	}
}
