/*
 * Periodic trigger for the mall banner: each run posts a fresh BannerScrollRunnable through
 * MainThreadHelper, and that runnable decides whether the pager actually moves.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.ui.PointsMallActivity.MallHeaderView;

class BannerAutoScrollTask2 implements Runnable {
	
	final MallHeaderView holder;

	BannerAutoScrollTask2(MallHeaderView holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		MainThreadHelper.post(
				new BannerScrollRunnable(this));
	}

}
