/*
 * Connects the shop list's pull actions to reloading.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class RescueListRefreshListener implements XListView.IXListViewListener {
	final RescueActivity.ShopListView owner;

	RescueListRefreshListener(RescueActivity.ShopListView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh calls loadList(false, true).
		owner.loadList(false, true);
	}

	@Override
	public void onLoadMore() {
	}

}
