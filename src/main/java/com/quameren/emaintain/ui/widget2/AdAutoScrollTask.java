/*
 * Runs on the Timer's background thread and only posts an AdAutoScrollRunnable through
 * MainThreadHelper, so this class never changes the pager itself.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.app.core.MainThreadHelper;

import java.util.TimerTask;

class AdAutoScrollTask extends TimerTask {
	final AdBannerView owner;
	AdAutoScrollTask(AdBannerView owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		MainThreadHelper.post(new AdAutoScrollRunnable(this));
	}
}
