/*
 * Connects the bill list's gestures to loadData. Pull-to-refresh passes (false, true) and
 * load-more passes (true, false).
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class MyAccountXListListener implements XListView.IXListViewListener {

	final MyAccountActivity.AccountView parent;

	MyAccountXListListener(MyAccountActivity.AccountView parent) {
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
