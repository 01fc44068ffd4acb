/*
 * After an item is removed from the collected-shop adapter, leaves edit mode and resets the view
 * state if nothing is left, then reloads shops from page 0.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.adapter.CollectShopAdapter;

class CollectedShopLoadListener implements CollectShopAdapter.OnItemRemovedListener {
	private final MyCollectedShopActivity activity;

	CollectedShopLoadListener(MyCollectedShopActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemRemoved() {
		if (activity.adapter.isEmpty()) {
			// 如果已经删除为空
			activity.setEditMode(false);
			activity.setViewState(0);
		}
		activity.loadShops(0);
	}
	
};
