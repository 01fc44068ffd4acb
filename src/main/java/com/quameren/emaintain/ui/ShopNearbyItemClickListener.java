/*
 * Opens BussinessDetailActivity for a tapped shop, passing the Bussiness under the
 * "DETAIL_BUSSINES" extra key.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.Bussiness;

/**
 * 类说明：Item事件
 */
class ShopNearbyItemClickListener implements AdapterView.OnItemClickListener {

	final ShopNearbyActivity.ShopListPage shopNearbyPage;
	
	ShopNearbyItemClickListener(ShopNearbyActivity.ShopListPage page) {
		this.shopNearbyPage = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The XListView puts its header at position 0, so list position 1 maps to adapter item 0;
		// a null result, such as from a header tap, opens nothing.
		Bussiness b = shopNearbyPage.adapter.getBussiness(position - 1); // XListView
		if (b != null) {
			Intent intent = new Intent(shopNearbyPage.getContext(),
					BussinessDetailActivity.class);
			intent.putExtra("DETAIL_BUSSINES", b);
			shopNearbyPage.activity.startActivity(intent);
		}
	}
}
