/*
 * Adapts loopj's file download handler to a ResponseCallback, so the response body is written to a
 * file. That file is either one the library creates from the app context or one the caller
 * supplies. Progress, start, finish, success and failure pass straight to the callback, and both
 * outcomes hand over the file.
 */
package com.quameren.emaintain.net.client;

import com.quameren.emaintain.EmaintainApp;

import java.io.File;

import cz.msebera.android.httpclient.Header;

/**
 * 文件请求的ProgressHandler，最终的Handler回调传递给callback。
 *
 */
class FileResponseHandler extends com.loopj.android.http.FileAsyncHttpResponseHandler {
	
	protected ResponseCallback callback;
	
	/**
	 * 使用默认的下载目录
	 * @param callback
	 */
	public FileResponseHandler(ResponseCallback callback) {
		// The library picks a temporary file from the application context.
		super(EmaintainApp.getInstance());	//初始化下载文件为缺省文件
		this.callback = callback;
	}

	public FileResponseHandler(ResponseCallback callback, File file) {
		// Writes the body into the given file instead of a temporary one.
		super(file);	//自定义下载文件
		this.callback = callback;
	};

	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		// Same percent math as the other handlers: 1000 of 4000 bytes gives 25, and a totalSize of
		// 0 throws ArithmeticException.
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
	public void onSuccess(int statusCode, Header[] headers, File file) {
		// file is where the body was written.
		callback.onSuccess(statusCode, headers, file);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error,
			File file) {
		callback.onFailure(statusCode, headers, error, file);
	}
	
}
