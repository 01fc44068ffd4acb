/*
 * Loads the order detail for OrderDetailActivity. On success the JSON is parsed with Gson into
 * OrderDetail, stored on the view and then shown; OrderDetailClickListener and the refund and
 * cancel listeners later read this stored object.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.OrderDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

	class OrderDetailHandler extends BaseHttpHandler {
		final OrderDetailActivity.OrderDetailView orderDetailView;

		OrderDetailHandler(OrderDetailActivity.OrderDetailView orderDetailView, Activity activity) {
			super(activity);
			this.orderDetailView = orderDetailView;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			orderDetailView.orderDetail = new Gson().fromJson(response.toString(), OrderDetail.class);
			orderDetailView.showOrderDetail();
		}

	}
