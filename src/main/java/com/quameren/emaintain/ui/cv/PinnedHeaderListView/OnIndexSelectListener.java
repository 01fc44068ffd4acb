/*
 * Callback carrying touch Y, list position and section title from IndexBarView.
 */
package com.quameren.emaintain.ui.cv.PinnedHeaderListView;

public interface OnIndexSelectListener {
	public void onIndexSelected(float touchY, int position, String tag);
}
