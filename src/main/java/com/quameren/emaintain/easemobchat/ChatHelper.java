/*
 * Wraps the EMChatManager singleton for chat startup, logout and local conversation data. onInit
 * loads stored conversations once and uses the saved application context as its marker.
 * releaseResources logs out and clears that marker, so the next onInit loads again.
 */
package com.quameren.emaintain.easemobchat;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;

/**
 * 环信聊天的初始化、登出和会话数据
 */
public class ChatHelper {

	private Context appContext;

	public boolean onInit(Context context) {
		// A repeat call returns at once without reloading; both paths return true.
		if (appContext != null) {
			return true;
		}
		appContext = context.getApplicationContext();
		EMChatManager.getInstance().loadAllConversations();
		return true;
	}

	public void logout(EMCallBack callback) {
		EMChatManager.getInstance().logout(callback);
	}

	public void logoutChat() {
		EMChatManager.getInstance().logout(null);
	}

	/** 重新载入会话，丢掉内存里的 */
	public void clearCache() {
		EMChatManager.getInstance().loadAllConversations();
	}

	/** 删除本地全部会话 */
	public void clearData() {
		EMChatManager manager = EMChatManager.getInstance();
		// Walks a copy of the conversations, so deleting them cannot disturb the collection being
		// iterated.
		for (EMConversation conversation : new ArrayList<EMConversation>(manager.getAllConversations().values())) {
			manager.deleteConversation(conversation.getUserName(), conversation.isGroup());
		}
	}

	public void releaseResources() {
		logoutChat();
		appContext = null;
	}
}
