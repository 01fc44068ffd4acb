/*
 * Opens the detail page for the tapped inspection item when it has an inspection item ID.
 */
package com.quameren.emaintain.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.ui.CarTestProjectDetailsActivity;

class MaintainArchivesItemClickListener implements AdapterView.OnItemClickListener {
	final MaintainArchivesFragmenit.MaintainArchView holder;
	MaintainArchivesItemClickListener(MaintainArchivesFragmenit.MaintainArchView holder){
		this.holder = holder;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions are one ahead of adapter indexes, so tapping position 1 reads item 0.
		CarTestInfo tinfo = holder.adapter.getCarTest(position - 1);
		// Rows with an empty inspection item ID open nothing.
		if (!TextUtils.isEmpty(tinfo.getInspectionItemId())) {
			CarTestProjectDetailsActivity
					.start(holder.fragment.getActivity(), tinfo.getInspectionItemId(),
							tinfo.getItemOptionId(), true, false, false);
		}
	}
}
