/*
 * The static get passes the URL and callback to one JSON-parsing client, which is created when the
 * class loads, so every call shares that client.
 */
package com.quameren.emaintain.net.http;

import com.quameren.emaintain.net.client.AsyncRequestApi;
import com.quameren.emaintain.net.client.ResponseCallback;
import com.quameren.emaintain.net.client.ResponseParserFactory;

/**
 * Plain requests to a full URL, outside ApiClient; the JSON result goes to the callback.
 */
public class RequestHelper {

	private static final AsyncRequestApi jsonClient = ResponseParserFactory.createJsonParser();

	public static void get(String url, ResponseCallback callback) {
		jsonClient.get(url, callback);
	}
}
