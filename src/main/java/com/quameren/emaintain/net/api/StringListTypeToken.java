/*
 * Captures List<String> as a Gson TypeToken for parsing JSON string arrays; holds an ApiClient.
 */
package com.quameren.emaintain.net.api;

import java.util.List;

class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
	final ApiClient apiClient;

	StringListTypeToken(ApiClient apiClient) {
		super();
		this.apiClient = apiClient;
	}
}
