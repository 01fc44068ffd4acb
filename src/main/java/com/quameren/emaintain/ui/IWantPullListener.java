/*
 * Maps XListView gestures to paging. Pull-to-refresh loads page 0, and load-more requests
 * currentPage plus one.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class IWantPullListener implements XListView.IXListViewListener {

	final IWantActivity.WantListView host;

	IWantPullListener(IWantActivity.WantListView host) {
		this.host = host;
	}

	@Override
	public void onRefresh() {
		host.loadPage(0);
	}

	@Override
	public void onLoadMore() {
		host.loadPage(host.currentPage + 1);
	}

}
