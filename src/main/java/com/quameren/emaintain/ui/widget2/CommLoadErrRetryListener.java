/*
 * Forwards a retry click to the layout's listener, which is read at click time; with no listener
 * set, the click does nothing.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;

class CommLoadErrRetryListener implements View.OnClickListener {
	final CommLoadErrLayout layout;
	CommLoadErrRetryListener(CommLoadErrLayout layout) {
		this.layout = layout;
	}
	@Override
	public void onClick(View v) {
		if (null != layout.listener) {
			layout.listener.onRetry();
		}
	}
}
