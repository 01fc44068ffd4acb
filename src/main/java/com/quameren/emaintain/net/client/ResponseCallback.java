/*
 * Receiver that this package's response handlers forward to. It stores the request path set before
 * each request and offers empty progress, start and finish hooks. It also requires every success
 * and failure overload, so one subclass can serve JSON, binary or file requests. Which overloads
 * fire depends on the handler: the JSON handler calls the byte[] variant first, then a parsed one.
 */
package com.quameren.emaintain.net.client;

import com.quameren.emaintain.net.handler.HttpResponseHandler;

import java.io.File;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求消息响应回调接口
 */
public abstract class ResponseCallback implements HttpResponseHandler {

	/**
	 * Set by AsyncRequestClient from the URL's path before each request.
	 */
	protected String requestPath;
	
	/**
	 * 获取请求路径
	 * @return
	 */
	public String getRequestPath() {
		return requestPath;
	}
	
	/**
	 * 设置请求路径
	 * @param requestPath
	 */
	public void setRequestPath(String requestPath) {
		this.requestPath = requestPath;
	}
	
	/**
	 * 传输进度回调
	 * @param bytesWritten
	 * @param totalSize
	 * @param percent
	 */
	public void onProgress(int bytesWritten, int totalSize,int percent) {};
	
	/**
	 * 请求开始时调用
	 */
	public void onStart(){};
	
	/**
	 * 请求完成时调用
	 */
	public void onFinish(){};
	
	/**
	 * Called by FileResponseHandler; file holds the downloaded body.
	 */
	public abstract void onSuccess(int statusCode, Header[] headers, File file);
	
	public abstract void onSuccess(int statusCode, Header[] headers, String responseBody);
	
	public abstract void onSuccess(int statusCode, Header[] headers, JSONArray response);
	
	public abstract void onSuccess(int statusCode, Header[] headers, JSONObject response);
	
	/**
	 * Called by BinaryResponseHandler, and first by JsonResponseHandler before its parsed result.
	 */
	public abstract void onSuccess(int statusCode, Header[] headers, byte[] binaryData);
	
	public abstract void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error);
	
	public abstract void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error);
	
	public abstract void onFailure(int statusCode, Header[] headers, Throwable error, File file);
	
	public abstract void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray response);

	/**
	 * Also called with a null JSONObject when a failed JSON request has no body.
	 */
	public abstract void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response);
	
}
