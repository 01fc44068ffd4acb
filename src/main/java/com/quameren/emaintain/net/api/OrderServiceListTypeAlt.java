/*
 * Captures the same List<IOrderService> type as OrderServiceListType, and likewise keeps the
 * ApiClient passed to its constructor.
 */
package com.quameren.emaintain.net.api;

import com.quameren.emaintain.data.model.IOrderService;

import java.util.List;

class OrderServiceListTypeAlt extends com.google.gson.reflect.TypeToken<List<IOrderService>> {

	final ApiClient client;

	OrderServiceListTypeAlt(ApiClient client) {
		super();
		this.client = client;
	}
}
