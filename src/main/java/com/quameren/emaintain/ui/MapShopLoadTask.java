package com.quameren.emaintain.ui;

import android.content.Intent;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationHelper;
import com.quameren.emaintain.data.location.MapUtils;
import com.quameren.emaintain.net.api.ApiClient;

/**
 * Here defined a task for load shop marks on the map.
 * 
 */
class MapShopLoadTask implements Runnable {
	/** The UI instance */
	final BussinessMapViewActivity.MapContentView handler;

	/**
	 * Construct an instance
	 * 
	 * @param handler
	 *            - The UI instance
	 */
	MapShopLoadTask(BussinessMapViewActivity.MapContentView handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// Loading is skipped while a load is pending, during a touch, while finishing, or with no
		// list to centre on. The response handler clears isLoading.
		if (!handler.isLoading && !handler.isTouching
				&& !handler.activity.isFinishing()
				&& handler.businessList != null) {
			// ready to begin a shop loading process
			handler.isLoading = true;
			// Filters come from the launching intent, so the map queries with the list screen's
			// filters. Missing extras are null.
			Intent intent = handler.activity.getIntent();
			String curDistance = intent.getStringExtra("curDistance");
			String curFilter = intent.getStringExtra("curFilter");
			String m2ndLvServiceId = intent.getStringExtra("m2ndLvServiceId");
			String curSort = intent.getStringExtra("curSort");
			String haveIntegral = intent.getStringExtra("haveIntegral");
			String selectionServiceId = intent
					.getStringExtra("selectionServiceId");
			String locationId = LocationHelper.getInstance().getLocationId();
			// The query centre is computed from the current shop list, not from the map camera.
			handler.lastCenter = MapUtils
					.getCenter(handler.businessList);
			String longitudeS = handler.lastCenter.longitude + "";
			String latitudeS = handler.lastCenter.latitude + "";
			handler.mapListener.setActivity(handler.activity);
			// The literal arguments are positional and must follow getShopList's parameter order.
			ApiClient.SINGLETON.getShopList(locationId,
					UserSessionManager.getModelId(), curDistance, curFilter,
					m2ndLvServiceId, curSort, longitudeS, latitudeS, "", "0",
					"15", haveIntegral, selectionServiceId, "0",
					handler.mapListener);
		}
	}

}
