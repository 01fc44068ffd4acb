/*
 * After the server accepts a mark-read request, flags the message as read and redraws the list so
 * its title is bound as read.
 */
package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.Message;

import cz.msebera.android.httpclient.Header;

class MarkReadResponseHandler extends BaseHttpHandler {
	final MessageListAdapter adapter;
	final Message message;

	MarkReadResponseHandler(MessageListAdapter adapter, Message message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The base handler's own success handling runs before the local update.
		super.onSuccess(statusCode, headers, responseBody);

		message.setRead(1); // 设置已读标志。
		adapter.notifyDataSetChanged(); // 更新列表UI
	}
}
