/*
 * Title-bar right-drawable callback that toggles the kind menu: it opens the menu when it is not
 * VISIBLE and closes it otherwise.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.ui.widget2.XTextView;

	class TitleMenuCallback implements XTextView.OnRightDrawableClickListener {
		final OrderListActivity activity;

		TitleMenuCallback(OrderListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRightDrawableClick(View v) {
			activity.toggleMenu(activity.kindsMenu.getVisibility() != View.VISIBLE);
		}
	}
