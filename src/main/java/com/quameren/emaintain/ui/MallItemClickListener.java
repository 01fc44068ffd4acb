/*
 * Opens the detail page for a tapped mall item. The item is looked up by the row id from the
 * adapter, not by the list position.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.MallInfo;
import com.quameren.emaintain.ui.IntegralMallActivity.MallView;

class MallItemClickListener implements AdapterView.OnItemClickListener {
	final MallView owner;

	MallItemClickListener(MallView mallView) {
		this.owner = mallView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MallInfo info = owner.mallAdapter.getMall((int) id);
		MallDetailsActivity.start(owner.activity, info.getId());
	}
}
