package com.quameren.emaintain.ui.cv.PinnedHeaderListView;

import android.view.View;

/** 
 * 要将头部设置成可悬浮的，
 * 就需要让adapter实现SectionHeaderProvider
 */
public interface SectionHeaderProvider {
	/* get the state at a position */
	public int getHeaderState(int position);

	/*
	 * Configures the header view to reflect the state for that position.
	 */
	public void configureHeader(View header, int position);

	/*
	 * Define the three states (GONE, VISIBLE, PINNED) that the header view
	 * can be in
	 */
	public static int STATE_GONE = 0;
	/**
	 * Interface fields are implicitly final, so these serve as switch labels. Any other state
	 * leaves header visibility unchanged.
	 */
	public static int STATE_VISIBLE = 1;
	public static int STATE_PINNED = 2;

}
