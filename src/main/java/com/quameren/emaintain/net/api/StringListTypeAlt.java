/*
 * Captures List<String> for Gson exactly as StringListType does, storing its ApiClient.
 */
package com.quameren.emaintain.net.api;

import java.util.List;

class StringListTypeAlt extends com.google.gson.reflect.TypeToken<List<String>> {

	final ApiClient client;

	StringListTypeAlt(ApiClient client) {
		super();
		this.client = client;
	}

}
