/*
 * After the server accepts a mark-read request, sets the message's read value to 1 and redraws the
 * list. That value is what the item click checks against 0.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.Message;

import cz.msebera.android.httpclient.Header;

class MsgReadResponseHandler extends BaseHttpHandler {

	final MsgListActivity.MsgListView parent;
	final Message message;

	MsgReadResponseHandler(MsgListActivity.MsgListView parent, Message message) {
		this.parent = parent;
		this.message = message;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		message.setRead(1);
		parent.adapter.notifyDataSetChanged();
	}
}
