/*
 * Handles a press on a message row's button: in edit mode it hands the message and its list
 * position to the item listener; otherwise it marks an unread message read and opens it.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.data.model.Message;

class MessageClickListener implements View.OnClickListener {
	final MessageListAdapter adapter;
	final Message message;

	MessageClickListener(MessageListAdapter adapter, Message message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (adapter.isEditMode()) {
			adapter.itemListener.onItemAction(message, adapter.getMessages().getItems().indexOf(message));
			return;
		}
		if(message.isRead() == 0){ // 未读 发送已读HTTP请求
			adapter.markRead(message);
		}
        adapter.openMessage(message);
	}
}
