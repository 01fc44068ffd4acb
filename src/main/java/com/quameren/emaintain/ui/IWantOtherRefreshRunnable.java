/*
 * Opens the soft keyboard on the other-want view's content field. IWantOtherRefreshTask posts this
 * to the main thread.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.utils.InputUtils;

class IWantOtherRefreshRunnable implements Runnable {
	final IWantOtherRefreshTask task;

	IWantOtherRefreshRunnable(IWantOtherRefreshTask iWantOtherRefreshTask) {
		this.task = iWantOtherRefreshTask;
	}

	@Override
	public void run() {
		InputUtils.showSoftInput(task.owner.getContext(), task.owner.content);
	}
}
