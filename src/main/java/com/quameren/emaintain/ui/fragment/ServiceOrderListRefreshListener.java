package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class ServiceOrderListRefreshListener implements XListView.a_2 {

	ServiceOrderListRefreshListener(ServiceOrderListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * a() and b() differ only in which of loadOrders' two flags is true.
	 */
	@Override
	public void a() {
		fragment.loadOrders(false, true);
	}

	@Override
	public void b() {
		fragment.loadOrders(true, false);
	}

	final ServiceOrderListFragment fragment;
}
