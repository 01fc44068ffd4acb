/*
 * Click listener that closes the order-result activity on any click, without setting a result.
 */
package com.quameren.emaintain.ui;

import android.view.View;

	class ResultFinishClickListener implements View.OnClickListener {
		final OrderResultActivity activity;

		ResultFinishClickListener(OrderResultActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
