/*
 * Handles a message item's delete action by sending a delete request with the current user info
 * id, the message id and a fixed "0". MsgDeleteHandler, given the tapped position, updates the
 * list once the server confirms.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Message;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.MessageListAdapter;

class MsgDeleteListener implements MessageListAdapter.MessageItemListener {

	final MsgListActivity.MsgListView parent;

	MsgDeleteListener(MsgListActivity.MsgListView parent) {
		this.parent = parent;
	}

	@Override
	public void onItemAction(Message message, int position) {
		String userId = UserSessionManager.getUserInfoId();
		String messageId = String.valueOf(message.getMessageId());
		ApiClient.SINGLETON.deleteMessage(userId, messageId, "0",
				new MsgDeleteHandler(this, parent.activity, position));
	}
}
