/*
 * Handles the refund request sent from RefundConfirmListener. On success it shows the server's
 * message as a toast, sets UiFlags.orderChanged and finishes the order-detail activity, the same
 * steps as CancelOrderHandler in a different order.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.UiFlags;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

	class RefundRequestHandler extends BaseHttpHandler {
		final RefundConfirmListener listener;

		RefundRequestHandler(RefundConfirmListener listener, Activity activity, String msg) {
			super(activity, msg);
			this.listener = listener;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			ToastUtil.showToastDefault(response.optString("message"));
			UiFlags.orderChanged = true;
			listener.orderDetailView.activity.finish();
		}

	}
