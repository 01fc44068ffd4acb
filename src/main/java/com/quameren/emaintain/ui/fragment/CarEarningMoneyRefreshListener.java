/*
 * Turns a swipe-to-refresh gesture on the fragment's layout into a reload of its web page through
 * reloadPage().
 */
package com.quameren.emaintain.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CarEarningMoneyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	CarEarningMoneyRefreshListener(CarEarningMoneyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.reloadPage();
	}

	final CarEarningMoneyFragment fragment;
}
