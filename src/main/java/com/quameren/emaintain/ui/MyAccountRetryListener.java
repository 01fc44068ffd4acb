/*
 * Retries loading account bills by calling loadData with both flags false, so the load is neither
 * a page append nor a refresh.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class MyAccountRetryListener implements CommLoadErrLayout.LoadErrorListener {

	final MyAccountActivity.AccountView parent;

	MyAccountRetryListener(MyAccountActivity.AccountView parent) {
		this.parent = parent;
	}

	@Override
	public void onRetry() {
		parent.loadData(false, false);
	}
}
