package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class OldMainConterRetryListener implements CommLoadErrLayout.LoadErrorListener {

	OldMainConterRetryListener(OldMainConterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		// Sends the entry-point request again, whether or not the store, token or user changed.
		fragment.requestSafeOrders();
	}

	final OldMainConterFragment fragment;
}
