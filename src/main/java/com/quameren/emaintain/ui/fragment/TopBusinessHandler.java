/*
 * Loads the home page's top business: a reply becomes fragment.topBusiness and is shown, while a
 * failure hides the top context and item layouts.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MianTopBusiness;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

//商家回调
class TopBusinessHandler extends BaseHttpHandler {
	final MainWebPageFragment fragment;
	
	TopBusinessHandler(MainWebPageFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Gson gson = new Gson();
		// topBusiness is what MainWebPageClickListener checks before opening the business page,
		// navigating or calling.
		fragment.topBusiness = gson.fromJson(response.toString(),
				MianTopBusiness.class);
		fragment.showTopBusiness(fragment.topBusiness);
	}

	@Override
	protected void showToast(String errInfo,int resultCode) {
		super.showToast(errInfo,resultCode);
		fragment.topContextLayout.setVisibility(View.GONE);
		fragment.topItemLayout.setVisibility(View.GONE);
	}
}
