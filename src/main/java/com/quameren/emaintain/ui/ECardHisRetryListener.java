/*
 * Reloads the card history from the error layout's retry button, calling loadPage with both flags
 * false.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class ECardHisRetryListener implements CommLoadErrLayout.LoadErrorListener {
	final ECardHisActivity.ECardHisListView host;

	ECardHisRetryListener(ECardHisActivity.ECardHisListView host) {
		this.host = host;
	}

	@Override
	public void onRetry() {
		host.loadPage(false, false);
	}

}
