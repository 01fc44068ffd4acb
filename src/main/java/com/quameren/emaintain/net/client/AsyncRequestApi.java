/*
 * Declares callback-based HTTP operations keyed by URL: GET, form POST, JSON and byte POST, file
 * or stream upload, HEAD and DELETE. Each operation reports to a ResponseCallback.
 * AsyncRequestClient implements it, and its ResponseType decides which callback overloads fire.
 */
package com.quameren.emaintain.net.client;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

public interface AsyncRequestApi {
	
	void get(String url, ResponseCallback callback);
	
	void getWithParams(String url, HashMap<String, String> params, ResponseCallback callback);
	
	void post(String url, ResponseCallback callback);
	
	void postWithParams(String url, HashMap<String, String> params, ResponseCallback callback);
	
	void postWithHeaders(String url, HashMap<String, String> headers, HashMap<String, String> params, ResponseCallback callback);
	
	void postJson(String url, String json, ResponseCallback callback);

	void postBytes(String url, HashMap<String, String> headers, byte[] data, ResponseCallback callback);

	void postBytesWithType(String url, HashMap<String, String> headers, byte[] data, String contentType, ResponseCallback callback);

	/**
	 * name is the multipart field that carries the file; params become ordinary fields beside it.
	 */
	void uploadFile(String url, HashMap<String, String> params, File file, String name, String contentType, ResponseCallback callback);

	void uploadStream(String url, HashMap<String, String> params, InputStream is, String name, String contentType, ResponseCallback callback);

	void head(String url, HashMap<String, String> headers, ResponseCallback callback);
	
	void delete(String url, ResponseCallback callback);
	
	/**
	 * AsyncRequestClient passes this map on as request params of the DELETE, not as HTTP headers.
	 */
	void delete(String url, HashMap<String, String> headers, ResponseCallback callback);
}
