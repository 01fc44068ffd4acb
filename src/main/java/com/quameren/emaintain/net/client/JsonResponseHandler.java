/*
 * Turns loopj byte responses into JSON results for a ResponseCallback. On success the raw bytes go
 * to the callback first, then a new thread parses them through JsonParseTask. A 204 response skips
 * parsing and delivers an empty JSONObject at once. On failure the raw body goes out first, then a
 * ResponseParseTask parses a non-null body on a new thread, while a null body yields a null
 * JSONObject.
 */
package com.quameren.emaintain.net.client;

import android.util.Log;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpStatus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class JsonResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	
	protected ResponseCallback callback;

	public JsonResponseHandler() {
		super();
	}
	
	public JsonResponseHandler(ResponseCallback callback) {
		this();
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		//先直接传递回原始数据，再进行Json解析。
		callback.onSuccess(statusCode, headers, responseBody);

		// A 204 has no body to parse. Any other code, including one with an empty body, starts one
		// new thread per response.
		if (statusCode != HttpStatus.SC_NO_CONTENT) {
			Thread t = new Thread(new JsonParseTask(this, responseBody, statusCode, headers));
			t.start();
		} else {
			// Delivered synchronously, both to this handler's own hook and to the callback.
			final JSONObject jsonObject = new JSONObject();
			onSuccess(statusCode, headers, jsonObject);
			callback.onSuccess(statusCode, headers, jsonObject);
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		//直接传递错误返回数据。
		callback.onFailure(statusCode, headers, responseBody, error);
		
		// A non-null body is parsed off this thread, together with the original error.
		if (responseBody != null) {
			Thread t = new Thread(new ResponseParseTask(this, responseBody, statusCode, headers, error));
			t.start();
		} else {
			Log.v("JsonHttpResponseHandler", "response body is null, calling onFailure(Throwable, JSONObject)");
			
			// Declared as JSONObject so the calls below pick the JSONObject overloads; a bare null
			// would be ambiguous among them.
			JSONObject jsonObject = null;
			onFailure(statusCode, headers, error, jsonObject);
			callback.onFailure(statusCode, headers, error, jsonObject);
			
		}
	}
	
	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		// 300 of 1200 bytes gives 25 percent; a totalSize of 0 throws ArithmeticException.
		callback.onProgress((int) bytesWritten, (int) totalSize, (int) (bytesWritten * 100L / totalSize));
	}
	
	@Override
	public void onStart() {
		callback.onStart();
	}
	
	@Override
	public void onFinish() {
		callback.onFinish();
	}
	
	/**
	 * These hooks do nothing here; results reach the caller through callback.
	 */
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
	}

	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
	}

	public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
	}

	public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray response) {
	}

	public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
	}

	/**
	 * 解析返回数据：JSON对象、JSON数组，其他文本原样返回，空数据返回null
	 */
	protected Object parseResponse(byte[] responseBody) throws JSONException {
		// Decodes as UTF-8 and trims. "{...}" or "[...]" is read by JSONTokener.nextValue into a
		// JSONObject or JSONArray, and malformed JSON throws JSONException. Other text comes back
		// as a String, and blank text becomes null. nextValue reads only the first value, so "{}x"
		// yields an empty JSONObject.
		if (responseBody == null) {
			return null;
		}
		String text = new String(responseBody, java.nio.charset.Charset.forName("UTF-8")).trim();
		if (text.startsWith("{") || text.startsWith("[")) {
			return new JSONTokener(text).nextValue();
		}
		return text.length() == 0 ? null : text;
	}

	@Override
	protected void postRunnable(Runnable runnable) {
		// Redeclared here so JsonParseTask, in this package, can call it; it posts onto the
		// handler's thread.
		super.postRunnable(runnable);
	}
	
}
