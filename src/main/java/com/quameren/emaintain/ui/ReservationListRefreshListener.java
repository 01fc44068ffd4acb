/*
 * Connects the list's pull gestures to paging. Refresh resets pageIndex to zero and loads that
 * page, and load-more requests pageIndex plus one.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class ReservationListRefreshListener implements XListView.IXListViewListener {
	final DriverReservationListActivity.ReservationListView host;

	ReservationListRefreshListener(DriverReservationListActivity.ReservationListView host) {
		this.host = host;
	}

	@Override
	public void onRefresh() {
		host.pageIndex = 0;
		host.loadPage(host.pageIndex);
	}

	@Override
	public void onLoadMore() {
		// Load-more does not store the next index, so pageIndex keeps its value in this listener.
		int nextPageIndex = host.pageIndex + 1;
		host.loadPage(nextPageIndex);
	}

}
