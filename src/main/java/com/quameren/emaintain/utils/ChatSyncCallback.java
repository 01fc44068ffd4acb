/*
 * Result handler that LoginHandler passes to ApiClient.syncChatInfo for message 1; it overrides
 * nothing, so replies get only BaseHttpHandler's behaviour.
 */
package com.quameren.emaintain.utils;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

class ChatSyncCallback extends BaseHttpHandler {

	final LoginHandler handler;

	ChatSyncCallback(LoginHandler handler) {
		this.handler = handler;
	}
}
