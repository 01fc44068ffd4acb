/*
 * Handles a tap on an order-kind menu entry. It sets the title, hides the previously selected tag
 * view and shows this one, closes the menu, and switches to the tab whose index is stored as the
 * clicked view's Integer tag.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.ImageView;

	class OrderKindClickListener implements View.OnClickListener {
		final OrderListActivity activity;
		final String title;
		final ImageView tagView;

		OrderKindClickListener(OrderListActivity activity, String title, ImageView tagView) {
			this.activity = activity;
			this.title = title;
			this.tagView = tagView;
		}

		@Override
		public void onClick(View v) {
			activity.setBackActivityTitle(title);
			if (activity.selectedTagView != null) {
				activity.selectedTagView.setVisibility(View.GONE);
			}

			tagView.setVisibility(View.VISIBLE);
			activity.selectedTagView = tagView;

			activity.toggleMenu(false);

			int selIndex = (Integer) v.getTag();
			activity.switchTab(selIndex);
		}
	}
