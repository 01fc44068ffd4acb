/*
 * Retries loading the order list after an error by calling loadOrders with both flags false,
 * unlike the refresh and load-more paths.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class ServiceOrderListRetryListener implements CommLoadErrLayout.LoadErrorListener {

	ServiceOrderListRetryListener(ServiceOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		fragment.loadOrders(false, false);
	}

	final ServiceOrderListFragment fragment;
}
