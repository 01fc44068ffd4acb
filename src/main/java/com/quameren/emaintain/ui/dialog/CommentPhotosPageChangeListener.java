/*
 * Only page selection matters: the page index is reduced modulo the photo count before the
 * matching pointer is selected.
 */
package com.quameren.emaintain.ui.dialog;

import android.support.v4.view.ViewPager;

/**
 * Checks the pointer of the page that the pager shows.
 */
class CommentPhotosPageChangeListener implements ViewPager.OnPageChangeListener {

	final CommentPhotosDialog owner;

	CommentPhotosPageChangeListener(CommentPhotosDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The modulo lets the pager's positions run past the photo count. Example: with 3 photos,
		// page 7 selects pointer 1.
		owner.selectPointer(position % owner.photoUrls.length);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
