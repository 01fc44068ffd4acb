/*
 * Forwards the list view's pull gestures to ListContentView.loadPage, and the two gestures differ
 * only in the flags they pass.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

/**
 * Pull to refresh reloads the first page without the progress dialog; pulling up loads the next
 * page.
 */
class GasCardListRefreshListener implements XListView.IXListViewListener {
	final GasCardListsActivity.ListContentView owner;

	GasCardListRefreshListener(GasCardListsActivity.ListContentView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		// Passes (false, true) here, against (true, false) for load-more.
		owner.loadPage(false, true);
	}

	@Override
	public void onLoadMore() {
		owner.loadPage(true, false);
	}
}
