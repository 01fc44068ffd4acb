/*
 * Handles the create-payment response. It clears processing, stores the parsed PayInfos and copies
 * its order id into the static currentOrderId. It then shows success at once when the reserve
 * price is zero, or otherwise dispatches to a payment channel.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.PayInfos;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

	class PayInfosHandler extends BaseHttpHandler {
		final OrderAffirmNoUIActivity.PaymentView paymentView;

		PayInfosHandler(OrderAffirmNoUIActivity.PaymentView paymentView) {
			super();
			this.paymentView = paymentView;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			paymentView.processing = false;

			paymentView.payInfos = new Gson().fromJson(response.toString(), PayInfos.class);
			OrderAffirmNoUIActivity.currentOrderId = paymentView.payInfos.getOrderId();
			// This reads affirmInfo, which AffirmInfoHandler fills in; a non-numeric price throws
			// NumberFormatException.
			float price = Float.valueOf(paymentView.affirmInfo.getReservePrice());
			if (price == 0) {
				paymentView.showPaySuccess();
			} else {
				paymentView.dispatchPay();
			}
		}

		@Override
		protected void showToast(String text, int duration) {
			// Error toasts also clear processing and close the payment activity.
			paymentView.processing = false;
			super.showToast(text, duration);
			paymentView.activity.finish();
		}
		
	}
