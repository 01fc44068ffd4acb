/*
 * Opens the inspection item details screen for the tapped row, passing the item's inspection item
 * id and option id from the adapter's info list, with all three boolean flags false.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.ui.CarTestProjectDetailsActivity;

class NotNeedHandleItemClickListener implements AdapterView.OnItemClickListener {

	NotNeedHandleItemClickListener(NotNeedHandleFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The same list entry is fetched twice, once per id; a position past the list end throws from
	 * get.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the item list directly, with no offset for a header row.
		CarTestProjectDetailsActivity.start(fragment.getActivity(), fragment.adapter.getInfoList().getItems().get(position).getInspectionItemId(),
				fragment.adapter.getInfoList().getItems().get(position).getItemOptionId(), false, false, false);
	}

	final NotNeedHandleFragment fragment;
}
