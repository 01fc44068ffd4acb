/*
 * A Gson TypeToken subclass that keeps List<IOrderService> available at runtime, despite erasure,
 * and holds its constructor's ApiClient.
 */
package com.quameren.emaintain.net.api;

import com.quameren.emaintain.data.model.IOrderService;

import java.util.List;

class OrderServiceListType extends com.google.gson.reflect.TypeToken<List<IOrderService>> {

	final ApiClient client;

	OrderServiceListType(ApiClient client) {
		super();
		this.client = client;
	}
}
