/*
 * Click listener that toggles the kind menu; GONE and INVISIBLE both count as closed, so either
 * state opens it.
 */
package com.quameren.emaintain.ui;

import android.view.View;

	class TitleMoreClickListener implements View.OnClickListener {
		final OrderListActivity activity;

		TitleMoreClickListener(OrderListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.toggleMenu(activity.kindsMenu.getVisibility() != View.VISIBLE);
		}
	}
