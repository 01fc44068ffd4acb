/*
 * Click listener made for one shop row. On click it calls NewShopDetailActivity.start with the
 * adapter's context, option ids and service id, plus the shop of this row.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.data.model.NewShopListItem;
import com.quameren.emaintain.ui.NewShopDetailActivity;

/**
 * A row of ServiceStandardAdapter opens the shop's detail with the chosen service and options.
 */
class ServiceShopClickListener implements View.OnClickListener {

	final ServiceStandardAdapter adapter;
	final NewShopListItem shop;

	ServiceShopClickListener(ServiceStandardAdapter adapter, NewShopListItem shop) {
		this.adapter = adapter;
		this.shop = shop;
	}

	@Override
	public void onClick(View v) {
		NewShopDetailActivity.start(adapter.context, shop, adapter.optionIds, adapter.serviceId);
	}
}
