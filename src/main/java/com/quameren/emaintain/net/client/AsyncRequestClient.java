/*
 * Implements AsyncRequestApi by turning each call into an AsyncHttpHelper request. Each call
 * builds a fresh loopj handler that wraps the caller's ResponseCallback. The ResponseType given to
 * the constructor picks the handler kind for every request of the instance: JSON, Binary or File.
 * Before each request, createResponseHandler writes the URL's path into the callback. Calls that
 * need a Context use the application instance.
 */
package com.quameren.emaintain.net.client;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AsyncRequestClient implements AsyncRequestApi {
	
	/**
	 * Fixed at construction. A null type makes createResponseHandler throw at its switch, and a
	 * type not listed there yields a null handler.
	 */
	private ResponseType requestType;
	
	/**
	 * 删除空的或null的参数
	 * @param httpParams
	 */
	public static void removeEmptyParams(HashMap<String,String> httpParams) {
		// A null or empty map is left untouched.
		if(httpParams != null && httpParams.size() > 0) {
			Set<String> keySet = httpParams.keySet();
			List<String> emptyKeys = new ArrayList<String>();
			
			// Keys are gathered first and removed in a second loop, because removing while
			// iterating keySet would throw ConcurrentModificationException. For example, {"a":"",
			// "b":null, "c":"1"} ends as {"c":"1"}.
			for(String key : keySet) {
				if(TextUtils.isEmpty(httpParams.get(key))) {
					emptyKeys.add(key);
				}
			}
			
			for(int i=0; i<emptyKeys.size(); i++) {
				httpParams.remove(emptyKeys.get(i));
			}
		}
	}

	public AsyncRequestClient(ResponseType requestType) {
		this.requestType = requestType;
	}

	//依据请求的类型创建ResponseHandler
	private com.loopj.android.http.ResponseHandlerInterface createResponseHandler(String url, ResponseCallback callback) {
		try {
			callback.setRequestPath(new URI(url).getPath());
		} catch (URISyntaxException e) {
		}

		com.loopj.android.http.ResponseHandlerInterface result = null;
		// Switching on an enum throws NullPointerException when requestType is null.
		switch(requestType) {
		case JSON:
			result = new JsonResponseHandler(callback);
			break;
		case Binary:
			result = new BinaryResponseHandler(callback);
			break;
		case File:
			result = new FileResponseHandler(callback);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * GET
	 */
	@Override
	public void get(String url, ResponseCallback callback) {
		AsyncHttpHelper.get(url, createResponseHandler(url, callback));
	}
	
	@Override
	public void getWithParams(String url, HashMap<String, String> params, ResponseCallback callback) {
		//过滤空参数
		removeEmptyParams(params);
		
		// Only this method drops empty values; postWithParams and the others send their maps
		// unchanged.
		AsyncHttpHelper.getWithParams(url, params, createResponseHandler(url, callback));
	}

	@Override
	public void post(String url, ResponseCallback callback) {
		AsyncHttpHelper.post(url, createResponseHandler(url, callback));
	}

	/**
	 * POST
	 */
	@Override
	public void postWithParams(String url, HashMap<String, String> params, ResponseCallback callback) {
		AsyncHttpHelper.postWithParams(url, params, createResponseHandler(url, callback));
	}
	
	@Override
	public void postWithHeaders(String url, HashMap<String, String> headers, HashMap<String, String> params, ResponseCallback callback) {
		AsyncHttpHelper.postWithHeaders(url, headers, params, createResponseHandler(url, callback));
	}

	/**
	 * POST JSON
	 */
	@Override
	public void postJson(String url, String json, ResponseCallback callback) {
		// Uses the application context, so requests are not tied to any screen for cancellation.
		AsyncHttpHelper.postJson(EmaintainApp.getInstance(), url, json, createResponseHandler(url, callback));
	}
	
	/** 
	 * POST byte数组
	 */
	@Override
	public void postBytes(String url, HashMap<String, String> headers,
			byte[] data, ResponseCallback callback) {
		// Delegates with a null content type.
		postBytesWithType(url, headers, data, null, callback);
	}
	/** 
	 * POST byte数组，并设置contentType 
	 */
	@Override
	public void postBytesWithType(String url, HashMap<String, String> headers,
			byte[] data, String contentType, ResponseCallback callback) {
		// The headers map goes into the multipart body as form fields, because
		// postBytesWithHeaders puts it into RequestParams.
		AsyncHttpHelper.postBytesWithHeaders(EmaintainApp.getInstance(), url,
				headers, data, contentType,
				createResponseHandler(url, callback));
	}
	
	/**
	 * 上传文件
	 */
	@Override
	public void uploadFile(String url, HashMap<String, String> params,
			File file, String paramName, String contentType,
			ResponseCallback callback) {
		LogUtil.debug("AsyncHttpRequest", "File upload url：" + url + ",  path:"
				+ file + ", contentType:" + contentType);
		
		// If the file does not exist, no request is sent and the handler is given a failure.
		RequestParams requestParams = new RequestParams(params);
		// The handler is made before the try, so the failure path reports to the same callback,
		// with the request path already set.
		com.loopj.android.http.ResponseHandlerInterface handler = createResponseHandler(url, callback);
		try {
			//注意参数名称
			requestParams.put(paramName, file, contentType);
			AsyncHttpHelper.postEntity(url, requestParams, handler);
		} catch (FileNotFoundException e) {
			// Reports status 0 with null headers and body; only the failure message is sent, so no
			// onStart or onFinish reaches the callback on this path.
			handler.sendFailureMessage(0, null, null, e);
		}
	}
	
	/**
	 * 上传数据流
	 */
	@Override
	public void uploadStream(String url, HashMap<String, String> params,
			InputStream is, String paramName, String contentType,
			ResponseCallback callback) {
		LogUtil.debug("AsyncHttpRequest", "InputStream upload url：" + url + ",  inStream:"
				+ is + ", contentType:" + contentType);
		
		RequestParams requestParams = new RequestParams(params);
		//注意参数名称
		requestParams.put(paramName, is, contentType);
		AsyncHttpHelper.postEntity(url, requestParams, createResponseHandler(url, callback));
	}
	
	/**
	 * Head
	 */
	@Override
	public void head(String url, HashMap<String, String> headers,
			ResponseCallback callback) {
		AsyncHttpHelper.head2(EmaintainApp.getInstance(), url, headers,
				createResponseHandler(url, callback));
	}

	@Override
	public void delete(String url, ResponseCallback callback) {
		AsyncHttpHelper.delete(url, createResponseHandler(url, callback));
		
	}
	
	@Override
	public void delete(String url, HashMap<String, String> headers,
			ResponseCallback callback) {
		// The map goes out as DELETE request params, and the URL skips UrlUtils resolution.
		AsyncHttpHelper.delete(EmaintainApp.getInstance(), url, headers, createResponseHandler(url, callback));
	}
}
