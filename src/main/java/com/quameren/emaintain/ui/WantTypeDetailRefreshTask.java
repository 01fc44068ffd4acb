/*
 * A timer task that posts WantTypeDetailRefreshRunnable to the main thread, because a Timer runs
 * its tasks on a background thread where views must not be touched.
 */
package com.quameren.emaintain.ui;

import java.util.TimerTask;

import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.ui.IWantTypeDetailActivity.WantTypeDetailView;

class WantTypeDetailRefreshTask extends TimerTask {
	final WantTypeDetailView owner;

	WantTypeDetailRefreshTask(WantTypeDetailView wantTypeDetailView) {
		this.owner=wantTypeDetailView;
	}

	@Override
	public void run() {
		MainThreadHelper.post(new WantTypeDetailRefreshRunnable(this));
	}
}
