/*
 * Receives the polled order-result response. After the base handler's own success handling, it
 * passes the raw JSON to the review activity's handleResult().
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

	class OrderResultHandler extends BaseHttpHandler {
		final OrderResultReviewActivity activity;

		OrderResultHandler(OrderResultReviewActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			activity.handleResult(response);
		}

	}
