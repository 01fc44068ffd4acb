/*
 * Removes the shop whose id is stored as the clicked view's tag; the tag must be a String, or the
 * cast fails.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class ShopTagClickListener implements View.OnClickListener {
	private final MyCollectedShopActivity activity;

	ShopTagClickListener(MyCollectedShopActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View clickView) {
		String shopId = (String) clickView.getTag();
		activity.removeShop(shopId);
	}
};
