package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class ServiceOrderListRefreshListener implements XListView.IXListViewListener {

	ServiceOrderListRefreshListener(ServiceOrderListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * onRefresh() and onLoadMore() differ only in which of loadOrders' two flags is true.
	 */
	@Override
	public void onRefresh() {
		fragment.loadOrders(false, true);
	}

	@Override
	public void onLoadMore() {
		fragment.loadOrders(true, false);
	}

	final ServiceOrderListFragment fragment;
}
