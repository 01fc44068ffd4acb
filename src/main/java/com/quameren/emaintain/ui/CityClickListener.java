/*
 * Handles the close button and the located-city button on the city page. Both finish the activity.
 * The located city is stored as the selected city first.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationManager2;

// 响应点击事件，包括关闭按钮和定位城市按钮
	class CityClickListener implements View.OnClickListener {
		final SelectCityActivity.CityListView controller;
		
		CityClickListener(SelectCityActivity.CityListView controller) {
			this.controller = controller;
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.selcity_close:
				controller.activity.finish();
				break;

			case R.id.selcity_locatcity:
				// hasLocatedCity is set only by CityLocationListener. Before a fix arrives, the
				// tap does nothing and the page stays open.
				if (controller.hasLocatedCity) {
					// The city comes from the label's shown text, not from the location result.
					String city = controller.locateCityView.getText().toString();
					LocationManager2.getInstance().setSelectedCity(city);

					controller.activity.finish();
				}
				break;
				
			default:
				break;
			}
		}
	}
