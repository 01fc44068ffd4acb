/*
 * Retry hook for the mall's load-error layout. Pressing retry reloads the mall list through
 * MallView.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.IntegralMallActivity.MallView;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class LoadErrorRetryListener implements CommLoadErrLayout.LoadErrorListener {
	final MallView owner;

	LoadErrorRetryListener(MallView mallView) {
		this.owner=mallView;
	}

	@Override
	public void onRetry() {
		owner.loadMallList();
	}
}
