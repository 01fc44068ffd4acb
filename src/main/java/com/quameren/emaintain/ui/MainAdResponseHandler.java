/*
 * Parses the ad JSON array and pushes the ads to the shop list view.
 */
package com.quameren.emaintain.ui;

import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MainAD;
import com.google.gson.Gson;

class MainAdResponseHandler extends BaseHttpHandler {
		final RescueActivity.ShopListView owner;
		
		MainAdResponseHandler(RescueActivity.ShopListView owner) {
			this.owner = owner;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
			Type listType = new MainAdListTypeToken(this).getType();
			// The JSONArray is turned back into a string so Gson can bind it to MainAD objects
			// through the token's type.
			List<MainAD> ads = new Gson().fromJson(response.toString(), listType);
			
			// 没有广告数据时不更新
			if (ads.size() == 0) {
				return;
			}
			
			owner.setAds(ads);
		}


	}
