/*
 * A Gson TypeToken subclass that keeps List<CompensDetail.CompensPic> available at runtime and
 * holds the ApiClient it was constructed with.
 */
package com.quameren.emaintain.net.api;

import com.quameren.emaintain.data.model.CompensDetail;

import java.util.List;

class CompensPicListType extends com.google.gson.reflect.TypeToken<List<CompensDetail.CompensPic>> {

	final ApiClient client;

	CompensPicListType(ApiClient client) {
		super();
		this.client = client;
	}
}
