package com.quameren.emaintain.net.client;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * Runs on its own thread. It parses the body and hands either the result or the JSONException back
 * to the handler for dispatch.
 */
class JsonParseTask implements Runnable {
	
	final JsonResponseHandler handler;
	final byte[] bodyBytes;
	final int statusCode;
	final Header[] headers;

	JsonParseTask(JsonResponseHandler handler, byte[] bodyBytes, int statusCode,
			Header[] headers) {
		this.handler = handler;
		this.bodyBytes = bodyBytes;
		this.statusCode = statusCode;
		this.headers = headers;
	}

	@Override
	public void run() {
		Object obj;
		try {
			obj = handler.a(bodyBytes);
			handler.a(new JsonResultDispatchTask(this, obj));
		} catch (JSONException e) {
			// Only JSONException is caught. Any other exception ends the thread without
			// dispatching anything.
			handler.a(new FailureDispatchTask(this, e));
		}
	}
}
