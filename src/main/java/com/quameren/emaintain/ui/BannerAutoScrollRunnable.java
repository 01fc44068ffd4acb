/*
 * Runs on the main thread and moves the mall banner pager one page forward, with animation, but
 * only when every condition in run holds.
 */
package com.quameren.emaintain.ui;

class BannerAutoScrollRunnable implements Runnable {
	final BannerAutoScrollTask task;

	BannerAutoScrollRunnable(BannerAutoScrollTask bannerAutoScrollTask) {
		this.task = bannerAutoScrollTask;
	}

	@Override
	public void run() {
		if (task.owner.activity.firstLoad && !task.owner.autoScrolling && isIdleTooLong() && task.owner.hasMultipleAds()) {
			int currentItem = task.owner.adPager.getCurrentItem();
			task.owner.adPager.setCurrentItem(currentItem + 1, true);
		}

	}

	private boolean isIdleTooLong() {
		// Idle means more than 3000 ms since the last banner touch. A touch exactly 3000 ms ago
		// still blocks auto-scroll.
		return System.currentTimeMillis() - task.owner.lastScrollTime > 3000L;
	}
}
