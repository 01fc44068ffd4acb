package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.ShopListHandler;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.ShopList;

/**
 * Response handler for the shops shown on the map
 * 
 */

class MapShopListResponseHandler extends ShopListHandler {
	/** The UI instance */
	final BussinessMapViewActivity.MapContentView handler;

	/**
	 * Construct an instance
	 * 
	 * @param handler
	 *            - The UI instance
	 */
	MapShopListResponseHandler(BussinessMapViewActivity.MapContentView handler) {
		super();
		this.handler = handler;
	}

	@Override
	protected void showToast(String message, int rcode) {
		super.showToast(message, rcode);
		// Errors clear isLoading so that a later task can load again.
		handler.isLoading = false;
	}

	@Override
	protected void onShopsLoaded(ShopList<Bussiness> shops) {
		// When finishing, isLoading stays true and no markers are drawn. Otherwise businessList is
		// replaced by this response's items.
		if (!handler.activity.isFinishing()) {
			handler.isLoading = false;
			handler.activity.businessList = shops.getItems();
			handler.addMarkers();
		}
	}
}
