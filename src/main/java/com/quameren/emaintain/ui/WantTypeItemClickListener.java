/*
 * Opens the detail page for a tapped want type. The type is fetched from the adapter by list
 * position.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.UserWantsType;
import com.quameren.emaintain.ui.IWantSelectionActivity.WantSelectionView;

class WantTypeItemClickListener implements AdapterView.OnItemClickListener {
	final WantSelectionView owner;

	WantTypeItemClickListener(WantSelectionView wantSelectionView) {
		this.owner=wantSelectionView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserWantsType wantsType = owner.wantsTypeAdapter.getWantsType(position);
		// A null type from the adapter causes no action.
		if (null != wantsType) {
			owner.openTypeDetail(wantsType);
		}
	}
}
