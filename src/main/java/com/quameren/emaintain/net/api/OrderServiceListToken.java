/*
 * Captures List<IOrderService> as a Gson TypeToken for parsing JSON arrays; it also stores an
 * ApiClient.
 */
package com.quameren.emaintain.net.api;

import com.quameren.emaintain.data.model.IOrderService;

import java.util.List;

class OrderServiceListToken extends com.google.gson.reflect.TypeToken<List<IOrderService>> {
	final ApiClient apiClient;

	OrderServiceListToken(ApiClient apiClient) {
		super();
		this.apiClient = apiClient;
	}
}
