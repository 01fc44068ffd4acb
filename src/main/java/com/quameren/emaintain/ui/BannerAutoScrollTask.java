/*
 * Each run posts a new BannerAutoScrollRunnable to the main thread, so the banner pager is only
 * changed there.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.ui.IntegralMallActivity.MallTopView;

class BannerAutoScrollTask implements Runnable {
	final MallTopView owner;

	BannerAutoScrollTask(MallTopView mallTopView) {
		this.owner=mallTopView;
	}

	@Override
	public void run() {
		MainThreadHelper.post(new BannerAutoScrollRunnable(this));
	}
}
