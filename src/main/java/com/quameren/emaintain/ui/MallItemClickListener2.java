/*
 * Opens the detail screen for a tapped mall item.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.quameren.emaintain.data.model.MallInfo;
import com.quameren.emaintain.ui.PointsMallActivity.MallContentView;

class MallItemClickListener2 implements OnItemClickListener {
	
	final MallContentView holder;

	MallItemClickListener2(MallContentView holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {	
		
		// Looks up the item by the row id cast to int, not by position, then passes the item's id
		// to MallDetailsActivity.start with the owning activity as context.
		MallInfo info = (MallInfo) holder.mallAdapter.getItem((int) id);
		MallDetailsActivity.start(holder.owner, info.getId());
	}

}
