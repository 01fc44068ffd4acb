/*
 * Click listener that forwards any click to the review activity's gotoRechargeRecord(), whichever
 * view was clicked.
 */
package com.quameren.emaintain.ui;

import android.view.View;

	class GotoRechargeRecordListener implements View.OnClickListener {
		final OrderResultReviewActivity activity;

		GotoRechargeRecordListener(OrderResultReviewActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.gotoRechargeRecord();
		}
	}
