/*
 * Completes the deletion of one message list item. The item is captured when the handler is built;
 * on success that item is removed, the empty state appears if nothing is left, and the adapter
 * redraws.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class MsgDeleteHandler extends BaseHttpHandler {

	final MsgDeleteListener listener;
	final int position;
	private final Object item;

	MsgDeleteHandler(MsgDeleteListener listener, Activity activity,
			int position) {
		super(activity);
		this.listener = listener;
		this.position = position;
		// Keeping the object rather than only the index removes the right message even if the list
		// shifts before the reply. The position must be a valid index when the handler is built.
		this.item = listener.parent.adapter.getMessages().getItems().get(position);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);

		listener.parent.adapter.getMessages().getItems().remove(item);

		// Removing the last message also turns edit mode off.
		if (listener.parent.adapter.getMessages().getItems().size() == 0) {
			listener.parent.noDataRoot.setVisibility(View.VISIBLE);
			listener.parent.noDataTip.setText("暂时没有消息");
			listener.parent.activity.contentView.adapter.setEditMode(false);
		}
		listener.parent.adapter.notifyDataSetChanged();
	}
}
