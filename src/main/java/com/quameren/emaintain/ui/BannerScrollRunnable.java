/*
 * Moves the mall banner pager one page forward, with animation, only when every guard in run
 * holds.
 */
package com.quameren.emaintain.ui;

class BannerScrollRunnable implements Runnable {

	final BannerAutoScrollTask2 parent;

	BannerScrollRunnable(BannerAutoScrollTask2 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Four checks must all hold: the owner is initialized, adsLoaded is false
		// (MallTouchListener sets it true while a finger is down), the banner has been idle long
		// enough, and there is more than one ad.
		if (this.parent.holder.owner.initialized
				&& !this.parent.holder.adsLoaded && isIdleLongEnough()
				&& this.parent.holder.hasMultipleAds()) {
			int cur = this.parent.holder.adPager.getCurrentItem();
			this.parent.holder.adPager.setCurrentItem(cur + 1, true);
		}
	}

	/**
	 * Requires strictly more than 3000 ms since lastTick. A touch that ends at time t therefore
	 * allows scrolling from t + 3001 ms.
	 */
	private boolean isIdleLongEnough() {
		return (System.currentTimeMillis() - this.parent.holder.lastTick) > 3000;
	}

}
