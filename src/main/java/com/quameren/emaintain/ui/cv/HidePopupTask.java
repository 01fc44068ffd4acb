/*
 * Runnable that dismisses the popup held in CvLvRightCharBar's static field, whichever bar it was
 * built with.
 */
package com.quameren.emaintain.ui.cv;

/**
 * Closes the letter popup of the char bar.
 */
class HidePopupTask implements Runnable {

	final CvLvRightCharBar bar;

	HidePopupTask(CvLvRightCharBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		CvLvRightCharBar.popup.dismiss();
	}
}
