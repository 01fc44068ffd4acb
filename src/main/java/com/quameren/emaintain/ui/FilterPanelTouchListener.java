package com.quameren.emaintain.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * On-touch listener for the filter drop-down panel; hides the panel when the
 * list is touched.
 * 
 */
class FilterPanelTouchListener implements OnTouchListener {
	/** The UI instance */
	final BussinessListActivity activity;

	/**
	 * Construct the instance
	 * 
	 * @param activity
	 *            - The UI instance
	 */
	FilterPanelTouchListener(BussinessListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the first touch while the panel is enabled installs the hide callback and disables
		// the adapter; later touches do nothing here.
		if (activity.menuAdapter.isEnabled()) {
			activity.menuAdapter
					.setListener(new FilterPanelHideCallback(this));
			activity.menuAdapter.setEnabled(false);
		}

		// Returning false lets the list still handle the touch.
		return false;
	}
}
