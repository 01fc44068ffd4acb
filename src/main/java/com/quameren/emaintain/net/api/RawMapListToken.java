/*
 * Captures List<Map<String, String>> as a Gson TypeToken, so each array element parses into a
 * string map.
 */
package com.quameren.emaintain.net.api;

import java.util.List;
import java.util.Map;

class RawMapListToken extends com.google.gson.reflect.TypeToken<List<Map<String, String>>> {
	final ApiClient apiClient;

	RawMapListToken(ApiClient apiClient) {
		super();
		this.apiClient = apiClient;
	}
}
