/*
 * Passes the ViewPager's page selection to its owner so the indicator follows the current page; it
 * ignores the scroll callbacks.
 */
package com.quameren.emaintain.ui.widget2;

import android.support.v4.view.ViewPager;

/**
 * Checks the indicator button of the page that became current.
 */
class MaintainArchPageChangeListener implements ViewPager.OnPageChangeListener {

	final MaintainArchNoDetectionData owner;

	MaintainArchPageChangeListener(MaintainArchNoDetectionData owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The pager's zero-based index of the new page is passed on unchanged.
		owner.setPointerChecked(position);
	}
}
