/*
 * Turns a swipe-to-refresh gesture into a reload of the order list web page through reloadPage().
 */
package com.quameren.emaintain.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class WebOrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	WebOrderListRefreshListener(WebOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.reloadPage();
	}

	final WebOrderListFragment fragment;
}
