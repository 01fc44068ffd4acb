/*
 * Turns a retry tap on the load-error layout into a full MainCenterFragment.refresh() call.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class MainCenterRetryListener implements CommLoadErrLayout.LoadErrorListener {
	final MainCenterFragment fragment;

	MainCenterRetryListener(MainCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		fragment.refresh();
	}
}
