/*
 * Same List<String> Gson TypeToken as StringListTypeToken, a separate class holding its own
 * ApiClient.
 */
package com.quameren.emaintain.net.api;

import java.util.List;

class StringListTypeTokenAlt extends com.google.gson.reflect.TypeToken<List<String>> {
	final ApiClient apiClient;

	StringListTypeTokenAlt(ApiClient apiClient) {
		super();
		this.apiClient = apiClient;
	}
}
