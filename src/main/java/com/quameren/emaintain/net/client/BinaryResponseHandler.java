package com.quameren.emaintain.net.client;

import org.apache.http.Header;

/**
 * Forwards every event unchanged to callback. The callback must be set, or each event throws
 * NullPointerException.
 */
class BinaryResponseHandler extends com.a.a.a.n {

	protected ResponseCallback callback;
	
	public BinaryResponseHandler() {
		super();
	}
	
	public BinaryResponseHandler(ResponseCallback callback) {
		this();
		this.callback = callback;
	}
	
	@Override
	public void a(int bytesWritten, int totalSize) {
		// Computed in long so large transfers do not overflow int. For example, 30,000,000 * 100
		// exceeds Integer.MAX_VALUE. With 512 of 2048 bytes, percent is 25. A totalSize of 0
		// throws ArithmeticException.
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
	
	@Override
	public void a(int statusCode, Header[] headers, byte[] binaryData) {
		callback.onSuccess(statusCode, headers, binaryData);
	}
	
	@Override
	public void a(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
		callback.onFailure(statusCode, headers, binaryData, error);
	}
	
}
