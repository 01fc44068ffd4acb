/*
 * Stops the main-center refresh indicator and disables pull-to-refresh, reaching the fragment
 * through the ShareJsInterface it was built with.
 */
package com.quameren.emaintain.ui.fragment;

class MainCenterRefreshRunnable implements Runnable {
	final MainCenterFragment.ShareJsInterface holder;

	MainCenterRefreshRunnable(MainCenterFragment.ShareJsInterface holder) {
		this.holder = holder;
	}

	public void run() {
		holder.fragment.refreshLayout.setRefreshing(false);
		holder.fragment.refreshLayout.setEnabled(false);
	}
}
