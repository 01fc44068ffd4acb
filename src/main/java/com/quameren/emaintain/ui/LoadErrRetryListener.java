/*
 * Retry button of the shared load-error layout: a tap reloads the list by calling refreshData on
 * the owning BasePullLoadListActivity.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class LoadErrRetryListener implements CommLoadErrLayout.LoadErrorListener {
	
	final BasePullLoadListActivity activity;
	
	 LoadErrRetryListener(BasePullLoadListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.refreshData();
	}

}
