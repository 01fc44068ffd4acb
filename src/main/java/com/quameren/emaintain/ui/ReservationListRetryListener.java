/*
 * Reloads the reservation list from the error layout's retry button, always starting again at page
 * zero.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class ReservationListRetryListener implements CommLoadErrLayout.LoadErrorListener {
	final DriverReservationListActivity.ReservationListView host;

	ReservationListRetryListener(DriverReservationListActivity.ReservationListView host) {
		this.host = host;
	}

	@Override
	public void onRetry() {
		host.loadPage(0);
	}

}
