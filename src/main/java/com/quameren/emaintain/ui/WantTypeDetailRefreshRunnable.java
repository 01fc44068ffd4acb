/*
 * Opens the soft keyboard on the want type detail view's content editor. WantTypeDetailRefreshTask
 * posts this to the main thread.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.utils.InputUtils;

class WantTypeDetailRefreshRunnable implements Runnable {
	final WantTypeDetailRefreshTask task;

	WantTypeDetailRefreshRunnable(WantTypeDetailRefreshTask wantTypeDetailRefreshTask) {
		this.task = wantTypeDetailRefreshTask;
	}

	@Override
	public void run() {
		InputUtils.showSoftInput(task.owner.getContext(), task.owner.contentEdit);
	}
}
