/*
 * Handles a tap on a brand row. It marks the row selected, sizes the car model panel from the
 * row's position and height, gives the panel the tapped brand and slides the left frame open.
 * slidingHelper must already exist, because this listener never creates it.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
		final SelectBrandActivity.BrandView controller;
		
		BrandItemClickListener(SelectBrandActivity.BrandView controller) {
			this.controller = controller;
		}
		
		@Override
		public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
			controller.brandAdapter.setSelectedPosition(position);
			
			// The divider x offset becomes both the panel's left margin and the frame's scroll
			// target.
			controller.scrollX = controller.getDividerX(view);
			// The row's measured height is passed to updateAdapterItem, so it must be read after
			// the row has been laid out.
			controller.scrollY = view.getMeasuredHeight(); // px

			// 更新一下左右边界值
			controller.slidingHelper.updateAdapterItem(controller.scrollY);

			controller.slidingHelper.setLeftMargin(controller.scrollX);
			controller.slidingHelper.setRightMargin(controller.titleBarHeight);

			controller.slidingHelper.setBrand(controller.brandAdapter.getBrandAt(position));
			// Scrolling comes before open(), so the frame is already at the divider offset when it
			// opens.
			controller.leftScrollFrame.scrollTo(controller.scrollX, 0);
			controller.leftScrollFrame.open();
		}
	}
