package com.quameren.emaintain.ui;

import android.content.Intent;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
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
		if (!handler.isLoading && !handler.mapTouched
				&& !handler.activity.isFinishing()
				&& handler.activity.businessList != null) {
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
			String locationId = LocationManager2.getInstance().getSelectedCity();
			// The query centre is the map's centre, so a moved map loads the shops around it.
			handler.lastCenter = MapUtils
					.getCenterLatLng(handler.mapView);
			String longitudeS = handler.lastCenter.longitude + "";
			String latitudeS = handler.lastCenter.latitude + "";
			handler.mapListener.activity = handler.activity;
			// The literal arguments are positional and must follow getShopList's parameter order.
			ApiClient.SINGLETON.getShopList(locationId,
					UserSessionManager.getModelId(), curDistance, curFilter,
					m2ndLvServiceId, curSort, longitudeS, latitudeS, "", "0",
					"15", haveIntegral, selectionServiceId, "0",
					handler.mapListener);
		}
	}

}
