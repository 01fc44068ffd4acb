package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.BusFilterDialog;

class FilterCallback implements BusFilterDialog.FilterCallback {
	final BussinessListActivity activity;

	FilterCallback(BussinessListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int value, int pos) {
		// Sort keeps pos in curSort and value in sortIndex. The filter below does the opposite:
		// value in curFilter, position in filterIndex.
		activity.curSort = String.valueOf(pos);
		activity.sortIndex = value;
		activity.loadPage(0);
	}

	@Override
	public void onFilterConfirmed(int position, int value, String distance) {
		// Any confirmed filter reloads the list from page 0.
		activity.curFilter = String.valueOf(value);
		activity.filterIndex = position;
		activity.curDistance = distance;
		activity.loadPage(0);
	}

}
