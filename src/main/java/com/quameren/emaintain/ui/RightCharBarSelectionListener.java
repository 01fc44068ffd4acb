/*
 * Scrolls the brand list when a letter on the right-hand bar is picked.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.ListViewRightCharBar;

class RightCharBarSelectionListener implements
			ListViewRightCharBar.OnPositionChangeListener {
		final SelectBrandActivity.BrandView controller;
		
		RightCharBarSelectionListener(SelectBrandActivity.BrandView controller) {
			this.controller = controller;
		}

		@Override
		public void onPositionSelected(int position) {
			// The bar's position index from buildPositionIndex is used directly as the list
			// position.
			controller.brandList.setSelection(position);				
		}
	}
