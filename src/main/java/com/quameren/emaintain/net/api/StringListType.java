/*
 * A Gson TypeToken that preserves List<String> at runtime and holds the given ApiClient.
 */
package com.quameren.emaintain.net.api;

import java.util.List;

class StringListType extends com.google.gson.reflect.TypeToken<List<String>> {

	final ApiClient client;

	StringListType(ApiClient client) {
		super();
		this.client = client;
	}

}
