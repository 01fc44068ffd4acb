/*
 * Loads the shop list behind each rescue tab as it becomes selected.
 */
package com.quameren.emaintain.ui;

import android.support.v4.view.ViewPager;

class RescueTabPageChangeListener implements ViewPager.OnPageChangeListener {
	final RescueActivity.RescueTabView owner;
	
	RescueTabPageChangeListener(RescueActivity.RescueTabView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int index) {
		// Only page selection matters. Scroll callbacks are ignored.
		RescueActivity.ShopListView list = owner.pagerAdapter.getView(index);
		
		// Chooses the sort string by tab index: 0 gives "23", 1 gives "24", and any other index
		// gives "25". For example, tab 2 loads with "25".
		String orderBy = "25";
		if (index == 0) {
			orderBy = "23";
		} else if (index == 1) {
			orderBy = "24";
		}
		
		// The type id comes from the pager adapter for the same index.
		list.load(owner.pagerAdapter.getTypeId(index), orderBy);			
	}
}
