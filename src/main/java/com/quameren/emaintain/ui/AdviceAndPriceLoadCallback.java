/*
 * Receives a loaded business list through the BussinessListHandler hook and pushes it into the
 * host activity's recommendation adapter and list view.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BussinessListHandler;
import com.quameren.emaintain.data.model.Bussiness;

import java.util.List;

class AdviceAndPriceLoadCallback extends BussinessListHandler {
	final AdviceAndPriceActivity host;

	AdviceAndPriceLoadCallback(AdviceAndPriceActivity host, Activity context) {
		super(context);
		this.host = host;
	}

	@Override
	protected void onBussinessesLoaded(List<Bussiness> bussinesses) {
		// The data goes in first, then the adapter is reattached and notified, so the list redraws
		// from the new businesses.
		host.recommendAdapter.setBusinesses(bussinesses);
		host.recommendList.setAdapter(host.recommendAdapter);
		host.recommendAdapter.notifyDataSetChanged();
	}
}
