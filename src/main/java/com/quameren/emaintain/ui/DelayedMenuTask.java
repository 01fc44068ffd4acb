/*
 * Runnable that opens the order list's kind menu and then clears the activity's pendingMenuShow
 * flag.
 */
package com.quameren.emaintain.ui;

	class DelayedMenuTask implements Runnable {
		final OrderListActivity activity;

		DelayedMenuTask(OrderListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.toggleMenu(true);
			activity.pendingMenuShow = false;
		}
	}
