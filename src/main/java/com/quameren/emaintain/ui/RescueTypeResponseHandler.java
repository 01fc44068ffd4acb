/*
 * Receives the rescue type list and builds the tabs from it.
 */
package com.quameren.emaintain.ui;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

class RescueTypeResponseHandler extends BaseHttpHandler {
		final RescueActivity.RescueTabView owner;
		
		RescueTypeResponseHandler(RescueActivity.RescueTabView owner) {
			this.owner = owner;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
			// The parsed list is stored on the tab view before setupPager runs. setupPager needs
			// these types to create its pages.
			owner.rescueTypes = new Gson().fromJson(response.toString(), new RescueTypeListTypeToken(this).getType());
			owner.setupPager();
		}
	}
