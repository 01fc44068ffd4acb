/*
 * Parses a response body on its own thread, then hands the result back through the owner's
 * postRunnable so it is delivered on the handler's thread. A successful parse yields a
 * JsonResultDispatchTask; a JSONException yields a FailureDispatchTask.
 */
package com.quameren.emaintain.net.client;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;

class JsonParseTask implements Runnable {
	
	final JsonResponseHandler owner;
	final byte[] bodyBytes;
	final int statusCode;
	final Header[] headers;

	JsonParseTask(JsonResponseHandler handler, byte[] bodyBytes, int statusCode,
			Header[] headers) {
		this.owner = handler;
		this.bodyBytes = bodyBytes;
		this.statusCode = statusCode;
		this.headers = headers;
	}

	@Override
	public void run() {
		Object obj;
		try {
			// parseResponse can return a JSONObject, a JSONArray, a String or null.
			obj = owner.parseResponse(bodyBytes);
			// The dispatch task receives this task, which carries the status code and headers,
			// together with the parsed value.
			owner.postRunnable(new JsonResultDispatchTask(this, obj));
		} catch (JSONException e) {
			owner.postRunnable(new FailureDispatchTask(this, e));
		}
	}
}
