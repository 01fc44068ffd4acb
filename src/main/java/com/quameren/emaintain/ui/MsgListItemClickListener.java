/*
 * Opens a tapped message, first sending a mark-read request when it is still unread.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.Message;

class MsgListItemClickListener implements AdapterView.OnItemClickListener {

	final MsgListActivity.MsgListView parent;

	MsgListItemClickListener(MsgListActivity.MsgListView parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parentList, View view, int position,
			long id) {
		// The adapter index is position - 1, so list row 1 maps to message 0. A null message is
		// ignored.
		Message message = parent.adapter.getMessage(position - 1);
		if (message != null) {
			if (message.isRead() == 0) {
				parent.markRead(message);
			}
			parent.openMessage(message);
		}
	}

}
