/*
 * Handles clicks on the rescue map overlay.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class MapViewClickListener2 implements View.OnClickListener {
		final RescueMapViewActivity.RescueMapLayout owner;
		
		MapViewClickListener2(RescueMapViewActivity.RescueMapLayout owner) {
			this.owner = owner;
		}
		

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.curtain:
				// Tapping the curtain hides both the shop info panel and the curtain.
				owner.shopInfoLayout.setVisibility(View.GONE);
				owner.curtain.setVisibility(View.GONE);
				break;
			case R.id.shop_info_lay:
				// Tapping the info panel opens the detail page for the shop shown in it.
				owner.openShopDetail();
				break;

			default:
				break;
			}
		}

	}
