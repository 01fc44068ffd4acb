package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class OldMainConterRetryListener implements CommLoadErrLayout.LoadErrorListener {

	OldMainConterRetryListener(OldMainConterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		// Calls getView() and ignores the result. No request is sent here.
		fragment.getView();
	}

	final OldMainConterFragment fragment;
}
