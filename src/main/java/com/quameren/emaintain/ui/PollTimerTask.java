/*
 * Timer task that, on each tick, posts a PollUiRunnable through runOnUiThread so that the order
 * result is requested on the UI thread.
 */
package com.quameren.emaintain.ui;

import java.util.TimerTask;

	class PollTimerTask extends TimerTask {
		final OrderResultReviewActivity activity;

		PollTimerTask(OrderResultReviewActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.runOnUiThread(new PollUiRunnable(this));
		}
	}
