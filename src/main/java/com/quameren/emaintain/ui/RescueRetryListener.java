/*
 * Reloads the shop list when the error layout's retry is pressed.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class RescueRetryListener implements CommLoadErrLayout.LoadErrorListener {
	final RescueActivity.ShopListView owner;

	RescueRetryListener(RescueActivity.ShopListView owner) {
		this.owner = owner;
	}

	@Override
	public void onRetry() {
		// Uses loadList(false, false), unlike a pull refresh, which passes true as the second
		// flag.
		owner.loadList(false, false);
	}
}
