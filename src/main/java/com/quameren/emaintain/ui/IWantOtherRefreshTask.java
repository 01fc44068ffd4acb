/*
 * A timer task that posts IWantOtherRefreshRunnable to the main thread, because a Timer runs its
 * tasks on its own background thread.
 */
package com.quameren.emaintain.ui;

import java.util.TimerTask;

import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.ui.IWantOtherActivity.OtherWantView;

class IWantOtherRefreshTask extends TimerTask {
	final OtherWantView owner;

	IWantOtherRefreshTask(OtherWantView otherWantView) {
		this.owner=otherWantView;
	}

	@Override
	public void run() {
		MainThreadHelper.post(new IWantOtherRefreshRunnable(this));
	}
}
