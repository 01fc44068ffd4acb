/*
 * Calls the shop stored as the clicked view's tag.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.model.RescueShopListItem;

class MapShopClickListener implements View.OnClickListener {
		final RescueMapViewActivity.RescueMapLayout owner;
		
		MapShopClickListener(RescueMapViewActivity.RescueMapLayout owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// The view's tag must hold a RescueShopListItem, or the cast fails.
			RescueShopListItem shop = (RescueShopListItem)v.getTag();
			owner.callShop(shop);
		}
	}
