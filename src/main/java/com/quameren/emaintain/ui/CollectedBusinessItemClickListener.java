/*
 * Opens the business detail screen for the tapped row of the collected-business list, taking the
 * business id from the activity's adapter.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

class CollectedBusinessItemClickListener implements AdapterView.OnItemClickListener {// 列表项点击事件

	private final NewMyCollectedShopActivity activity;

	CollectedBusinessItemClickListener(NewMyCollectedShopActivity activity) {
		this.activity = activity;
	}

	/**
	 * Position 1 maps to the first business item, position 2 to the second, and so on.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter index is position minus one.
		final String bussinessId = activity.adapter.getBusinessList()
				.getItems().get(position - 1).getBusinessInfoId();
		BussinessDetailActivity.startDetail(activity, bussinessId);
	}
}
