package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.quameren.emaintain.ui.dialog.BusFilterDialog.FilterType;

/**
 * Filter item click callback
 * <P>
 * Listen the click event on the filter drop-down list and set the filter
 * information.
 * 
 */
class ItemClickListener implements OnItemClickListener {
	/** The UI instance */
	final BussinessListActivity activity;

	/** Construct the instance */
	ItemClickListener(BussinessListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Filter ids depend on the current service type.
		FilterType filter = FilterType.fromIndex(activity.serviceType);
		// Tapping the selected row again deselects it (-1) and falls back to filter index 0.
		// Otherwise row n maps to filter index n + 1; for example, row 0 uses getFilterId(1).
		if (position == activity.menuAdapter.getSelectedIndex()) {
			activity.curFilter = filter.getFilterId(0) + "";
			activity.menuAdapter.setSelectedIndex(-1);
		} else {
			int sortId = filter.getFilterId(position + 1);
			activity.curFilter = String.valueOf(sortId);
			activity.menuAdapter.setSelectedIndex(position);
		}
		activity.loadPage(0);
	}
}
