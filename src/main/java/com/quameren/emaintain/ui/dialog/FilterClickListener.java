/*
 * Handles the filter panel's buttons. Confirm reports the chosen position, its id from getFilterId
 * (which honors the alternate flag) and the distance tag, then cancels the dialog. Close only
 * cancels. A distance view stores its tag and re-highlights the row.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class FilterClickListener implements View.OnClickListener {

	private final BusFilterDialog owner;

	FilterClickListener(BusFilterDialog busFilterDialog) {
		owner = busFilterDialog;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.confirm_btn:
			owner.callback.onFilterConfirmed(owner.selectedIndex, owner.filterType.getFilterId(owner.selectedIndex),owner.selectedDistance);
			owner.dialog.cancel();
			break;
		case R.id.close:
			owner.dialog.cancel();
			break;
		case R.id.km2:
		case R.id.km5:
		case R.id.km8:
		case R.id.km15:
		case R.id.all:
			owner.selectedDistance = (String)v.getTag();
			owner.highlightDistance(owner.selectedDistance);
			break;
		default:
			break;
		}
	}
}
