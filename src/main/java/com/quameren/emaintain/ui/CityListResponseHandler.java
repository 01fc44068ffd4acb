/*
 * Shows loaded cities and retries failed loads.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.CityListHandler;
import com.quameren.emaintain.data.model.City;

import java.util.List;

//  获取城市列表
	class CityListResponseHandler extends CityListHandler {
		final SelectCityActivity.CityListView controller;
		
		CityListResponseHandler(SelectCityActivity.CityListView controller) {
			super();
			this.controller = controller;
		}

		@Override
		protected void onCitiesLoaded(List<City> cities) {
			controller.showCities(cities);
		}

		// 请求失败时最多重试3次，之后才提示
		@Override
		protected void showToast(final String msg, final int errorType) {
			// hotCityCount serves as the retry counter. Starting from 0, the first three failures
			// reload (0→1→2→3), and the fourth shows the toast. It is not reset here.
			if (controller.hotCityCount < 3) {
				controller.hotCityCount++;
				controller.loadCities();
			} else {
				super.showToast(msg, errorType);
			}
		}
	}
