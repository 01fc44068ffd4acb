/*
 * Handles the cancel-order request sent from CancelOrderListener. On success it sets the shared
 * UiFlags.orderChanged flag, shows the server's message as a toast and finishes the order-detail
 * activity it reaches through the listener.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.UiFlags;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

	class CancelOrderHandler extends BaseHttpHandler {
		final CancelOrderListener listener;

		CancelOrderHandler(CancelOrderListener listener, Activity activity, String msg) {
			super(activity, msg);
			this.listener = listener;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			UiFlags.orderChanged = true;
			// optString yields an empty string when the response has no "message" key.
			ToastUtil.showToastDefault(response.optString("message"));
			listener.orderDetailView.activity.finish();
		}

	}
