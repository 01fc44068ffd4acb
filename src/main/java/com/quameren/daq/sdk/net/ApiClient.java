/*
 * Builds one shared Retrofit instance over an OkHttp client with 60-second read and connect
 * timeouts, Gson body conversion and RxJava Observable call adapters. Every call passes through
 * LoggingInterceptor. It first asks addHeaders to decorate the request, then logs the URL and
 * headers, sends the request, and logs the response code, headers and full body. All logging is
 * gated by DEBUG.
 */
package com.quameren.daq.sdk.net;

import com.quameren.daq.sdk.util.Logger2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

/**
 * 支持log信息打印
 * 把需要公用的header放在这里
 */
public class ApiClient {

	private static final String BASE_URL = "http://api.example/";
	/**
	 * Every log method checks this flag, and with it true each request and response is written
	 * through Logger2.
	 */
	public static final Boolean DEBUG = true;

	protected Retrofit retrofit;

	/**
	 * The holder class is initialized by the JVM on the first call, so the Retrofit instance is
	 * built once, lazily, and without explicit locking.
	 */
	public static ApiClient getInstance() {
		return ApiClientHolder.INSTANCE;
	}

	private ApiClient(){
		retrofit = new Retrofit.Builder()
				.client(buildOkHttpClient())
				.baseUrl(BASE_URL)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
	}

	public Retrofit getRetrofit(){
		return retrofit;
	}

	private OkHttpClient buildOkHttpClient() {
		// The interceptor keeps a reference to this client so it can call the private log methods
		// and the overridable addHeaders.
		LoggingInterceptor loggingInterceptor  = new LoggingInterceptor(this);
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.readTimeout(60, TimeUnit.SECONDS)
				.connectTimeout(60, TimeUnit.SECONDS)
				.addInterceptor(loggingInterceptor)
				.build();
		return okHttpClient;
	}

	/**
	 * Runs for every request because the interceptor calls it before sending. It is protected so a
	 * subclass can add more shared headers.
	 */
	protected void addHeaders(Request.Builder builder) {
		builder.addHeader("Content-Type","application/json");
	}

	private void logRequest(Request request) {
		if (DEBUG) {
			Logger2.debug("retrofit-http","request url = "+request.url().toString());
		}
	}

	private void logResponse(Response response) {
		if (DEBUG) {
			Logger2.debug("retrofit-http", "response code =" + response.code());
			int n = response.headers().size();
			for (int i = 0; i < n; i++) {
				Logger2.debug("retrofit-http", "response head = name:" + response.headers().name(i) + ", value : " + response.headers().value(i));
			}
		}
	}

	private void logRequestHeaders(Request request) {
		if (DEBUG) {
			int n = request.headers().size();
			for (int i = 0; i < n; i++) {
				Logger2.debug("retrofit-http", "request head = name:" + request.headers().name(i) + ",value:" + request.headers().value(i));
			}
		}
	}

	private void logResponseBody(Response response) throws IOException {
		if (DEBUG) {
			BufferedSource source = response.body().source();
			// Requesting Long.MAX_VALUE buffers the whole body. Reading from a clone of the buffer
			// leaves the original bytes for Retrofit's converter; reading the source directly
			// would consume the body before Gson sees it.
			source.request(Long.MAX_VALUE);
			Logger2.debug("retrofit-http","response body = "+source.buffer().clone().readString(Charset.forName("UTF-8")));
		}
	}

	/** Adds the shared headers and logs every request and response. */
	static class LoggingInterceptor implements Interceptor {
		final ApiClient client;

		LoggingInterceptor(ApiClient client) {
			this.client = client;
		}

		@Override
		public Response intercept(Chain chain) throws IOException {
			// OkHttp requests are immutable, so headers are added by rebuilding the request
			// through its builder.
			Request.Builder builder = chain.request().newBuilder();
			client.addHeaders(builder);
			Request request = builder.build();

			client.logRequest(request);
			client.logRequestHeaders(request);
			// The request logged above is the one sent, so the logs show the added headers.
			Response response = chain.proceed(request);

			client.logResponse(response);
			client.logResponseBody(response);

			return response;
		}
	}

	private static class ApiClientHolder {
		private static final ApiClient INSTANCE = new ApiClient();
	}
}
