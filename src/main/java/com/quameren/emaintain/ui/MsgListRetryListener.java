/*
 * Retries the message list after an error by calling loadData with both flags false, so the load
 * is neither a page append nor a refresh.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class MsgListRetryListener implements CommLoadErrLayout.LoadErrorListener {

	final MsgListActivity.MsgListView parent;

	MsgListRetryListener(MsgListActivity.MsgListView parent) {
		this.parent = parent;
	}

	@Override
	public void onRetry() {
		parent.loadData(false, false);
	}
}
