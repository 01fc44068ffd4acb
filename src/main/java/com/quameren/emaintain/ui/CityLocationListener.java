/*
 * Fills in the located city on the city page when a location fix arrives.
 */
package com.quameren.emaintain.ui;

import com.baidu.location.BDLocation;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;

// 接受定位结果
	class CityLocationListener implements LocationListener2 {
		final SelectCityActivity.CityListView controller;
		
		CityLocationListener(SelectCityActivity.CityListView controller) {
			this.controller = controller;
		}
		
		@Override
		public void onLocationFailure(BDLocation location) {
		}

		@Override
		public void onLocationSuccess(BDLocation location) {
			// The text comes from LocationManager2's selected city, not from the BDLocation
			// itself.
			String city = LocationManager2.getInstance().getSelectedCity();
			controller.setLocatedCity(city);
			// Set after the label, so a click never reads a stale label.
			controller.hasLocatedCity = true;
		}
	}
