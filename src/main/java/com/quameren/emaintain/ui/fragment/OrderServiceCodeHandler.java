/*
 * Parses the business service-code reply into an EntityList<OrderServiceCodeInfo>, saves it on the
 * fragment and updates the scan icon from it.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class OrderServiceCodeHandler extends BaseHttpHandler {
	final MainWebPageFragment fragment;
	OrderServiceCodeHandler(MainWebPageFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Gson gson = new Gson();
		Type type = new OrderServiceCodeListToken(this).getType();
		// Stored before updateScanIcon, so the fragment's field and the icon reflect the same
		// list.
		fragment.serviceCodes = gson.fromJson(response.toString(), type);
		fragment.updateScanIcon(fragment.serviceCodes);
	}

	@Override
	protected void showToast(String errInfo,int resultCode) {
		// Failures only get the base toast; serviceCodes keeps its previous value.
		super.showToast(errInfo,resultCode);
	}
}
