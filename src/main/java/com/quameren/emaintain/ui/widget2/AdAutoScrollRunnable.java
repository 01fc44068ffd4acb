/*
 * Moves the banner pager forward one page, but only when nobody is touching it, the last touch is
 * more than three seconds old and there is more than one ad.
 */
package com.quameren.emaintain.ui.widget2;

class AdAutoScrollRunnable implements Runnable {
	final AdAutoScrollTask task;
	AdAutoScrollRunnable(AdAutoScrollTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		if (!task.owner.userTouching && isUserIdle() && task.owner.hasMultipleAds()) {
			int cur = task.owner.adPager.getCurrentItem();
			task.owner.adPager.setCurrentItem(cur + 1, true);
		}
	}
	private boolean isUserIdle() {
		return (System.currentTimeMillis() - task.owner.lastTouchTime) > 3000;
	}
}
