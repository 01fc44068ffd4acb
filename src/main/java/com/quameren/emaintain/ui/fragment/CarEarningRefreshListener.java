/*
 * Forwards a swipe-to-refresh gesture to the earnings fragment's reloadPage;
 * EarningWebChromeClient stops the spinner once the page title arrives.
 */
package com.quameren.emaintain.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CarEarningRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CarDrivingEarningFragment fragment;

    CarEarningRefreshListener(CarDrivingEarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reloadPage();
    }
}
