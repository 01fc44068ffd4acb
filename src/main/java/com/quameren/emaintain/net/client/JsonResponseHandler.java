package com.quameren.emaintain.net.client;

import android.util.Log;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**
 * Delivers raw bytes first and a parsed JSON result afterwards, so callbacks must accept both for
 * one response.
 */
class JsonResponseHandler extends com.a.a.a.p {
	
	protected ResponseCallback callback;

	public JsonResponseHandler() {
		super();
	}
	
	public JsonResponseHandler(ResponseCallback callback) {
		this();
		this.callback = callback;
	}
	
	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody) {
		//先直接传递回原始数据，再进行Json解析。
		callback.onSuccess(statusCode, headers, responseBody);

		// Every response other than 204 starts a new thread for parsing. The parsed result comes
		// later, through JsonParseTask.
		if (statusCode != HttpStatus.SC_NO_CONTENT) {
			Thread t = new Thread(new JsonParseTask(this, responseBody, statusCode, headers));
			t.start();
		} else {
			// A 204 has no body to parse. An empty JSONObject goes both to this handler's own
			// a(...) and to the callback, on the current thread.
			final JSONObject jsonObject = new JSONObject();
			a(statusCode, headers, jsonObject);
			callback.onSuccess(statusCode, headers, jsonObject);
		}
	}
	
	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		//直接传递错误返回数据。
		callback.onFailure(statusCode, headers, responseBody, error);
		
		// Only a non-null error body is parsed, on a new thread.
		if (responseBody != null) {
			Thread t = new Thread(new ResponseParseTask(this, responseBody, statusCode, headers, error));
			t.start();
		} else {
			Log.v("JsonHttpResponseHandler", "response body is null, calling onFailure(Throwable, JSONObject)");
			
			// With no body, the JSON failure callback receives a null JSONObject.
			JSONObject jsonObject = null;
			a(statusCode, headers, error, jsonObject);
			callback.onFailure(statusCode, headers, error, jsonObject);
			
		}
	}
	
	@Override
	public void a(int bytesWritten, int totalSize) {
		// Same long arithmetic: 512 of 2048 gives 25, and a totalSize of 0 throws
		// ArithmeticException.
		callback.onProgress(bytesWritten, totalSize, (int) (bytesWritten * 100L / totalSize));
	}
	
	@Override
	public void a() {
		callback.onStart();
	}
	
	@Override
	public void b() {
		callback.onFinish();
	}
	
}
