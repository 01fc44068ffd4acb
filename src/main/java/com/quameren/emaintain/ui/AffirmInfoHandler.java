/*
 * Receives the order-confirmation data for the payment screen. On success it runs the base
 * handler's success handling, parses the JSON with Gson into OrderAffirmInfos and stores it on the
 * PaymentView. The data is stored before reset() and checkAndPay() run, so both calls see the new
 * affirmInfo.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.OrderAffirmInfos;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

	class AffirmInfoHandler extends BaseHttpHandler {
		final OrderAffirmNoUIActivity.PaymentView paymentView;

		AffirmInfoHandler(OrderAffirmNoUIActivity.PaymentView paymentView, Activity activity) {
			super(activity);
			this.paymentView = paymentView;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			paymentView.affirmInfo = new Gson().fromJson(response.toString(), OrderAffirmInfos.class);
			paymentView.reset();
			paymentView.checkAndPay();
		}
	}
