/*
 * Parses the card payment JSON response with Gson into a CardPayInfo and stores it on the pay
 * view. The order details are bound only when parsing yields an object.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CardPayInfo;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CardPayResponseHandler extends BaseHttpHandler {
	final CarCardPayActivity.CarCardPayView handler;

	CardPayResponseHandler(CarCardPayActivity.CarCardPayView view,
			Activity activity) {
		super(activity);
		this.handler = view;
	}

	public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
		// The field is assigned even when the result is null, which replaces any earlier payment
		// info.
		handler.cardPayInfo = (new Gson()).fromJson(json.toString(),
				CardPayInfo.class);
		if (handler.cardPayInfo != null) {
			handler.bindOrderInfo();
		}
	}
}
