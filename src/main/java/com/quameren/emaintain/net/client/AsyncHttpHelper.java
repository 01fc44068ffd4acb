/*
 * Sends asynchronous HTTP requests through two static loopj clients: one for URLs starting with
 * "https" and one for every other URL. The static initializer sets them up once with timeouts,
 * retries, thread pools and connection limits, then registers them with UrlUtils. Each request
 * method follows one path: selectClient picks a client from the URL as passed in,
 * UrlUtils.applyClient is called on that client, and the request goes to UrlUtils.resolveUrl(url).
 * The two delete methods skip both UrlUtils calls and send the URL unchanged. The methods differ
 * only in how headers, form params, multipart bytes or raw entities are packed for the client.
 */
package com.quameren.emaintain.net.client;

import android.content.Context;

import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

public final class AsyncHttpHelper {
	
	private static final String LOG_TAG = AsyncHttpHelper.class.getSimpleName();
	
	/**
	 * 请求采用的协议默认为HTTP ，对于确定HTTPS协议的请求，采用定制的SSLClient对象。客户端定制见初始代码。
	 */
	private final static com.loopj.android.http.AsyncHttpClient  defaultClient = new RequestContextClient();
	/**
	 * Built as the same RequestContextClient class as defaultClient; only the settings in
	 * configureSslClient set it apart.
	 */
	private final static com.loopj.android.http.AsyncHttpClient sslClient = new RequestContextClient();

	/**
	 * Runs each request in its own HttpContext on top of the client's shared one, whose settings
	 * (cookie store, auth) it still reads. The library hands every request of a client that one
	 * context, where httpclient keeps the request's connection: a request running beside another
	 * could read the other's connection after its release and fail with "Connection has been shut
	 * down".
	 */
	private static final class RequestContextClient extends com.loopj.android.http.AsyncHttpClient {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
				String contentType, com.loopj.android.http.ResponseHandlerInterface responseHandler, Context context) {
			// A BasicHttpContext with a parent looks up missing attributes in httpContext.
			// Attributes written during this request, such as its connection, stay in the child
			// context and are not seen by other requests.
			return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
		}
	}
	
	/**  初始设置  */
	static {
		// Runs once, when the class is first loaded, so both clients are configured and registered
		// before any static method can send a request.
		configureDefaultClient();
		configureSslClient();
		//手机httpclient
		UrlUtils.getInstance().registerClient(defaultClient);
		UrlUtils.getInstance().registerClient(sslClient);
	}
	
	/**
	 * 配置默认客户端 
	 */
	private static void configureDefaultClient() {
		// 1000 * 15 = 15000 ms for the connect and response timeouts.
		defaultClient.setTimeout(1000 * 15); //大于15秒时超时
		// Up to 3 retries, with a 1500 ms pause before each retry.
		defaultClient.setMaxRetriesAndTimeout(3, 1500); //1.5秒后重连
		// The cast holds because Executors.newCachedThreadPool returns a ThreadPoolExecutor. The
		// pool creates threads as needed, so the connection limit, not the pool, bounds how many
		// requests are in flight.
		defaultClient.setThreadPool((ThreadPoolExecutor) Executors.newCachedThreadPool());
		//并发请求数
		defaultClient.setMaxConnections(8);  //大于8个request被阻塞

	}
	
	/**
	 * 配置SSL客户端
	 */
	private static void configureSslClient() {
		sslClient.setTimeout(1000 * 15); //大于15秒时超时
		sslClient.setMaxRetriesAndTimeout(3, 1500); //1.5秒后重连
		// Same timeout, retry and pool setup as the default client; only the connection limit
		// differs.
		sslClient.setThreadPool((ThreadPoolExecutor) Executors.newCachedThreadPool());
		//并发请求数
		sslClient.setMaxConnections(3);  //大于3个request被阻塞
	}

    /**
	 * 不进行编码，发送GET请求
	 * 
	 * @param url
	 * @param responseHandler
	 */
    public static void get(String url, com.loopj.android.http.ResponseHandlerInterface responseHandler) {
		// The client is chosen from the URL before resolveUrl runs, so the scheme written by the
		// caller decides HTTP versus HTTPS.
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		client.get(UrlUtils.resolveUrl(url), responseHandler);
	}
    
    /**
	 * 进行编码，发送GET请求，参数通过Header上传
	 * @param context
	 * @param url
	 * @param headers
	 * @param responseHandler
	 */
	public static void getWithHeaders(Context context, String url, HashMap<String,String> headers, com.loopj.android.http.ResponseHandlerInterface responseHandler){
		// Passes null params, so only the headers go with the GET; headers must not be null,
		// because toHeaders calls size() on it.
		getWithHeadersAndParams(context, url, headers, null, responseHandler);
	}
	
    /**
	 * 进行编码，发送GET请求，参数通过Header和Param上传
	 * 
	 * @param context
	 * @param url
	 * @param headers
	 * @param params
	 * @param responseHandler
	 */
	public static void getWithHeadersAndParams(Context context, String url, HashMap<String,String> headers, HashMap<String, String> params, com.loopj.android.http.ResponseHandlerInterface responseHandler){
		LogUtil.info(LOG_TAG, "■■■■■Url■■■■■->:" + url + ", headers->: " + headers + ", params->:" + params);
		
        final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
        UrlUtils.applyClient(client);
        // Passing the context tags the request with it in loopj, so it can be cancelled together
        // with the other requests of that context.
        client.get(context, UrlUtils.resolveUrl(url), toHeaders(headers), new RequestParams(params), responseHandler);
	}

    /**
	 * 进行编码，发送Get请求，通过Param进行传参
	 * @param url
	 * @param params
	 * @param responseHandler
	 */
	public static void getWithParams(String url, HashMap<String, String> params, com.loopj.android.http.ResponseHandlerInterface responseHandler){
		LogUtil.info(LOG_TAG, "■■■■■Url■■■■■->:" + url + ", params->: " + params);
		
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		client.get(UrlUtils.resolveUrl(url), new RequestParams(params), responseHandler);
	}
    
	public static void post(String url, com.loopj.android.http.ResponseHandlerInterface responseHandler) {
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		client.post(UrlUtils.resolveUrl(url), responseHandler);
	}

	public static void postWithParams(String url, HashMap<String, String> params, com.loopj.android.http.ResponseHandlerInterface responseHandler) {
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		client.post(UrlUtils.resolveUrl(url), new RequestParams(params), responseHandler);
	}
	
	public static void postWithHeaders(String url, HashMap<String,String> headers, HashMap<String, String> params, com.loopj.android.http.ResponseHandlerInterface responseHandler){
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		// The URL is reassigned only after the client has been picked, so the log line below shows
		// the resolved URL.
		url = UrlUtils.resolveUrl(url);
        LogUtil.info(LOG_TAG, "■■■■■Url■■■■■->:" + url + ", headers->: " + headers + ", entitys:" + params);
		
		Header[] requestHeaders = toHeaders(headers);
        // Sends with a null context and a null content type, so loopj sets the content type from
        // the RequestParams body.
        client.post(null, url, requestHeaders, new RequestParams(params), null, responseHandler);
	}

	public static void postEntity(String url, RequestParams entity, com.loopj.android.http.ResponseHandlerInterface responseHandler) {
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		// Takes a prebuilt RequestParams, which lets callers add files or streams that a String
		// map can't hold.
		client.post(UrlUtils.resolveUrl(url), entity, responseHandler);
		
	}
	
	public static void postEntity(Context context, String url, RequestParams entity, com.loopj.android.http.ResponseHandlerInterface responseHandler) {
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		client.post(context, UrlUtils.resolveUrl(url), entity, responseHandler);
		
	}
	
	/**
	 * post 对象参数
	 * @param url
	 * @param params
	 * @param responseHandler
	 */
	public static void postObjectParams(String url, HashMap<String, Object> params, com.loopj.android.http.ResponseHandlerInterface responseHandler){
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		url = UrlUtils.resolveUrl(url);
		
		RequestParams entitys = new RequestParams();
		// Copies each entry with put(String, Object), so values keep their object type; params
		// must not be null.
		Iterator<String> iterator = params.keySet().iterator();
		while(iterator.hasNext()){
			String key = iterator.next();
			entitys.put(key, params.get(key));
		}
		client.post(url, entitys, responseHandler);
	}

	public static void postJson(Context context, String url, String jsonString, com.loopj.android.http.ResponseHandlerInterface responseHandler) {
		LogUtil.info(LOG_TAG, "■■■■■Post json■■■■■->:" + jsonString);
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		url = UrlUtils.resolveUrl(url);
		
		StringEntity entity = null;
		try {
			// Encodes the JSON text as UTF-8 bytes. An unsupported charset is rethrown unchecked,
			// before any request is sent.
			entity = new StringEntity(jsonString, "UTF-8");
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			throw new RuntimeException("UnsupportedEncodingException happended!", e);
		}
		// Sends with the content type "application/json" and the raw entity, not as form fields.
		client.post(context, url, entity, "application/json",
				responseHandler);
	}
	
	public static void postBytes(Context context, String url, byte[] data, com.loopj.android.http.ResponseHandlerInterface responseHandler){
		// Passes null headers and a null content type, so the byte part goes without an explicit
		// type.
		postBytesWithHeaders(context, url, null, data, null, responseHandler);
	}
	
	public static void postBytesWithType(Context context, String url, byte[] data, String contentType, com.loopj.android.http.ResponseHandlerInterface responseHandler){
		postBytesWithHeaders(context, url, null, data, contentType, responseHandler);
	}
	
	/**
	 * Post 字节流
	 * @param context
	 * @param url
	 * @param headers
	 * @param data
	 * @param contentType
	 * @param responseHandler
	 */
	public static void postBytesWithHeaders(Context context, String url, HashMap<String, String> headers, byte[] data, String contentType,  com.loopj.android.http.ResponseHandlerInterface responseHandler){
		// Reads data.length before anything is sent, so data must not be null.
		LogUtil.info(LOG_TAG, "■■■■■Post json■■■■■->:" + data.length + "字节");
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		url = UrlUtils.resolveUrl(url);
		
    	// The headers map becomes form fields in the multipart body here, not HTTP headers.
    	RequestParams params = new RequestParams(headers);  //将头信息也set进编码组织
		// An InputStream value makes loopj send the body as multipart. The bytes travel in the
		// field "byteArr_entity", with a null file name and the given content type.
		params.put("byteArr_entity", new ByteArrayInputStream(data), null, contentType);
		client.post(context, url, params, responseHandler);
	}
	
	/**
	 * Post 字节流，包含Header和Param
	 * @param context
	 * @param url
	 * @param headers
	 * @param params
	 * @param data
	 * @param contentType
	 * @param responseHandler
	 */
	public static void postBytesWithHeadersAndParams(Context context, String url, HashMap<String, String> headers, HashMap<String, String> params, byte[] data, String contentType,  com.loopj.android.http.ResponseHandlerInterface responseHandler){
		LogUtil.info(LOG_TAG, "■■■■■Post json■■■■■->:" + data.length + "字节");
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		url = UrlUtils.resolveUrl(url);
		
    	RequestParams requestParams = new RequestParams(params);
    	requestParams.put("byteArr_entity", new ByteArrayInputStream(data), null, contentType);
		// Unlike postBytesWithHeaders, the headers here go out as real HTTP headers through
		// toHeaders, and params become the form fields beside the byte part.
		client.post(context, url, toHeaders(headers), requestParams, null, responseHandler);
	}
	
	public static void postHttpEntity(Context context, String url, HttpEntity entity, String contentType, com.loopj.android.http.ResponseHandlerInterface responseHandler){
		// HttpEntity.getContentLength returns -1 when the length is unknown, so the log can show
		// -1 bytes.
		LogUtil.info(LOG_TAG, "■■■■■Post json■■■■■->:" + entity.getContentLength() + "字节");
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		client.post(context, UrlUtils.resolveUrl(url), entity, contentType, responseHandler);
	}

	public static void postHttpEntityWithHeaders(Context context, String url, HashMap<String, String> headers, HttpEntity entity, String contentType, com.loopj.android.http.ResponseHandlerInterface responseHandler){
		LogUtil.info(LOG_TAG, "■■■■■Post json■■■■■->:" + entity.getContentLength() + "字节");
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		client.post(context, UrlUtils.resolveUrl(url), toHeaders(headers), entity, contentType, responseHandler);
	}
	
	public static void head2(Context context, String url, HashMap<String, String> headers, com.loopj.android.http.ResponseHandlerInterface responseHandler) {
		LogUtil.info(LOG_TAG, "■■■■■ head()>>>>>Url■■■■■->:" + url + ", headers->: " + headers);
		final com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		UrlUtils.applyClient(client);
		// Sends a HEAD request with the headers and no params.
		client.head(context, UrlUtils.resolveUrl(url), toHeaders(headers), null, responseHandler);
	}
	
	public static Header[] toHeaders(HashMap<String, String> param){
		// Builds one BasicHeader per map entry, in the map's iteration order. For example,
		// {"Token":"x"} gives a one-element array holding "Token: x", and an empty map gives an
		// empty array.
		Header[] headers = new Header[param.size()];
		int index = 0;
		for(String key : param.keySet()){
			headers[index++] = new BasicHeader(key, param.get(key));
		}
		return headers;
	}
    
    public static void delete(String url, com.loopj.android.http.ResponseHandlerInterface responseHandler) {
		com.loopj.android.http.AsyncHttpClient client = selectClient(url);
		// This path calls neither UrlUtils.applyClient nor resolveUrl, so the URL is sent exactly
		// as given.
		client.delete(url, responseHandler);
	}
    
    public static void delete(Context context, String url, HashMap<String, String> params, com.loopj.android.http.ResponseHandlerInterface responseHandler) {
    	com.loopj.android.http.AsyncHttpClient client = selectClient(url);
    	// Sends params as the DELETE's request params with no headers, and likewise skips the
    	// UrlUtils steps.
    	client.delete(context, url, null, new RequestParams(params), responseHandler);
    }

	/** 根据URL协议类型，返回使用的客户端 */
	private static com.loopj.android.http.AsyncHttpClient selectClient(String url) {
		if (url.startsWith("https")) {
			return sslClient;
		} else {
			return defaultClient;
		}
	}

	/**
	 * Get default http client
	 * 
	 * @return
	 */
	public static com.loopj.android.http.AsyncHttpClient getDefaultClient() {
		return defaultClient;
	}

	/**
	 * Get SSL client.
	 * 
	 * @return
	 */
	public static com.loopj.android.http.AsyncHttpClient getSslClient() {
		return sslClient;
	}
	
	private AsyncHttpHelper(){
		// Throws if the constructor is reached at all, for example through reflection.
		throw new RuntimeException("This is final class,can't be instantiationed!");
	}
}
