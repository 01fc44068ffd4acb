/*
 * Applies a loaded page of messages to the list view. It clears the loading flag and puts the view
 * on screen if it is hidden. The first page replaces the items and later pages are appended; the
 * refresh state then stops, told whether more pages exist.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.MessageListHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.Message;

class MsgListResponseHandler extends MessageListHandler {

	final MsgListActivity.MsgListView parent;

	MsgListResponseHandler(MsgListActivity.MsgListView parent) {
		this.parent = parent;
	}

	@Override
	protected void onMessages(EntityList<Message> messages) {
		parent.loading = false;

		if (!parent.isShown()) {
			parent.loadError = false;
			parent.activity.setContentView(parent);
		}

		if (parent.isFirstPage(messages)) {
			parent.onDataLoaded(messages);
		} else {
			parent.appendItems(messages);
		}

		parent.onLoadSuccess(messages);
		parent.stopRefresh(parent.hasMore(messages));
	}

	@Override
	protected void showToast(String errMessage, int errCode) {
		super.showToast(errMessage, errCode);
		parent.loading = false;
		parent.onLoadSuccess(null);
		// The error layout appears only for a failed load that is not a refresh while no error is
		// already showing. onLoadSuccess(null) runs first in every case.
		if (!parent.refreshing && !parent.loadError && failed) {
			parent.showLoadError();
		}
	}
}
