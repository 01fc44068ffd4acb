package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderServiceCodeInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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
		// The token subclass keeps EntityList<OrderServiceCodeInfo> at runtime, so Gson builds
		// typed entries.
		TypeToken<EntityList<OrderServiceCodeInfo>> token = new OrderServiceCodeListToken(
				this);
		Type type = token.getType();
		// Stored on the fragment first; the status update then receives that same instance.
		fragment.serviceCodes = gson.fromJson(response.toString(), type);
		fragment.updateScanIcon(fragment.serviceCodes);
	}

	@Override
	protected void showToast(String errInfo,int resultCode) {
		super.showToast(errInfo,resultCode);
	}
}
