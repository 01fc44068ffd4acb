/*
 * Click listener that closes the order list's kind menu on any click.
 */
package com.quameren.emaintain.ui;

import android.view.View;

	class ShadowClickListener implements View.OnClickListener {
		final OrderListActivity activity;

		ShadowClickListener(OrderListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.toggleMenu(false);
		}
	}
