/*
 * TimerTask whose run only sets MainActivity.introShown to true; when it is scheduled on a Timer,
 * that happens on the Timer's thread, not the UI thread.
 */
package com.quameren.emaintain.ui;

import java.util.TimerTask;

/**
 * Runs 800 ms after the main window first gains focus and marks the intro as shown, so later
 * focus gains schedule nothing more.
 */
class WindowFocusTask extends TimerTask {
	final MainActivity activity;

	WindowFocusTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.introShown = true;
	}
}
