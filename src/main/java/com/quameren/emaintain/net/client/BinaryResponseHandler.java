/*
 * Adapts loopj's binary response handler to a ResponseCallback. It forwards progress, start,
 * finish, and byte-array success and failure to the callback unchanged.
 */
package com.quameren.emaintain.net.client;

import cz.msebera.android.httpclient.Header;

class BinaryResponseHandler extends com.loopj.android.http.BinaryHttpResponseHandler {

	protected ResponseCallback callback;
	
	public BinaryResponseHandler() {
		// With this constructor callback stays null, and every forwarded event throws
		// NullPointerException.
		super();
	}
	
	public BinaryResponseHandler(ResponseCallback callback) {
		this();
		this.callback = callback;
	}
	
	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		// The percent is computed in long, then cast; 512 of 2048 bytes gives 25. A totalSize of 0
		// throws ArithmeticException, and -1 gives a negative percent.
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
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		callback.onSuccess(statusCode, headers, binaryData);
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
		callback.onFailure(statusCode, headers, binaryData, error);
	}
	
}
