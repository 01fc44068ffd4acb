/*
 * Main-thread step of the poll: it calls requestOrderResult() on the activity held by its timer
 * task.
 */
package com.quameren.emaintain.ui;

	class PollUiRunnable implements Runnable {
		final PollTimerTask task;

		PollUiRunnable(PollTimerTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			task.activity.requestOrderResult();
		}

	}
