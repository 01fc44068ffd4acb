package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.ui.CarTestProjectDetailsActivity;

/**
 * Opens the inspection item details for the tapped row. Both ids come from the same item.
 */
class NotNeedHandleItemClickListener implements AdapterView.OnItemClickListener {

	NotNeedHandleItemClickListener(NotNeedHandleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Position i indexes the item list directly, with no offset for a header row.
		CarTestProjectDetailsActivity.start(fragment.getActivity(), ((CarTestInfo) fragment.adapter.getInfoList().getItems().get(i)).getInspectionItemId(),
				((CarTestInfo) fragment.adapter.getInfoList().getItems().get(i)).getItemOptionId(), false, false, false);
	}

	final NotNeedHandleFragment fragment;
}
