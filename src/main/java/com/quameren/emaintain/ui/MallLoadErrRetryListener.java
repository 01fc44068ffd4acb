/*
 * Retry handler for the mall page's load-error layout: a tap requests the mall goods again through
 * requestMallInfo, always passing true.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.PointsMallActivity.MallContentView;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class MallLoadErrRetryListener implements CommLoadErrLayout.LoadErrorListener {
	
	final MallContentView holder;
	
	 MallLoadErrRetryListener(MallContentView holder) {
		this.holder = holder;
	}

	@Override
	public void onRetry() {
		holder.requestMallInfo(true);
	}

}
