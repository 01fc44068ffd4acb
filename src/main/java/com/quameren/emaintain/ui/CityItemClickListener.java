/*
 * Stores the name of the tapped city as the selected city.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.location.LocationManager2;

//  城市被点击后，保存所选城市并关闭页面
	class CityItemClickListener implements AdapterView.OnItemClickListener {
		final SelectCityActivity.CityListView controller;
		
		CityItemClickListener(SelectCityActivity.CityListView controller) {
			this.controller = controller;
		}
		
		@Override
		public void onItemClick(AdapterView<?> listView, View view, int position,
				long id) {
			// The position indexes cityAdapter directly. Only the city's name is saved, and then
			// the page closes.
			String selCity = controller.cityAdapter.getCity(position).getName();
			LocationManager2.getInstance().setSelectedCity(selCity);

			controller.activity.finish();
		}
	}
