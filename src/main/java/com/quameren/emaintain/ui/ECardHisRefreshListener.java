/*
 * Maps the XListView pull gestures onto the card history view's loadPage. Pull-to-refresh and
 * load-more each pass their own pair of flags.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class ECardHisRefreshListener implements XListView.IXListViewListener {
	final ECardHisActivity.ECardHisListView host;

	ECardHisRefreshListener(ECardHisActivity.ECardHisListView host) {
		this.host = host;
	}

	@Override
	public void onRefresh() {
		host.loadPage(false, true);
	}

	@Override
	public void onLoadMore() {
		host.loadPage(true, false);
	}

}
