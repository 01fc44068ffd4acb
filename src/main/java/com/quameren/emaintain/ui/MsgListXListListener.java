/*
 * Connects the list's pull gestures to loadData. Refresh passes (false, true) and load-more passes
 * (true, false): the first flag selects paging and the second refreshing.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class MsgListXListListener implements XListView.IXListViewListener {

	final MsgListActivity.MsgListView parent;

	MsgListXListListener(MsgListActivity.MsgListView parent) {
		this.parent = parent;
	}

	@Override
	public void onRefresh() {
		parent.loadData(false, true);
	}

	@Override
	public void onLoadMore() {
		parent.loadData(true, false);
	}
}
