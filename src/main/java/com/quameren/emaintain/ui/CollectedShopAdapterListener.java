/*
 * Handles actions from the collected-business adapter. After a removal it leaves edit mode and
 * resets the view state if the list is now empty, then reloads page 0. A click deletes that shop
 * by id.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.adapter.CollectBusinessAdapter;

class CollectedShopAdapterListener implements CollectBusinessAdapter.OnBusinessActionListener {

	private final NewMyCollectedShopActivity activity;

	CollectedShopAdapterListener(NewMyCollectedShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBusinessRemoved() {
		if (activity.adapter.isEmpty()) {
			// 如果已经删除为空
			activity.setEditMode(false);
			activity.setViewState(0);
		}
		activity.loadPage(0);
	}

	@Override
	public void onBusinessClicked(String id) {
		activity.deleteShop(id);
	}

};
