/*
 * Builds the common request parameters fresh on every call from the session and the build config.
 * It then puts them on an HTTP client as headers, or on a web page address as query parameters.
 * Session changes, such as a new login, therefore show up in the next request without
 * re-registering anything.
 */
package com.quameren.emaintain.app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.quameren.emaintain.BuildConfig;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 请求地址的公共参数：客户端版本、平台、会话、城市。HTTP客户端登记后每次请求前带上这些头信息，
 * 网页地址拼上同样的参数。
 */
public final class UrlUtils {

	private static final UrlUtils INSTANCE = new UrlUtils();

	private final List<AsyncHttpClient> clients = new ArrayList<AsyncHttpClient>();

	private UrlUtils() {
	}

	public static UrlUtils getInstance() {
		return INSTANCE;
	}

	public synchronized void registerClient(AsyncHttpClient client) {
		// contains uses equals, so registering the same client twice keeps only one entry.
		if (!clients.contains(client)) {
			clients.add(client);
		}
	}

	/** 公共参数 */
	public static JSONObject getCommonParams() {
		JSONObject params = new JSONObject();
		try {
			params.put("platform", "android");
			params.put("version", BuildConfig.VERSION_NAME);
			// Null becomes an empty string because JSONObject.put with a null value drops the key,
			// and every key should always be sent.
			params.put("sessionId", nullToEmpty(UserSessionManager.getSessionId()));
			params.put("userInfoId", nullToEmpty(UserSessionManager.getUserInfoId()));
			params.put("cityCode", nullToEmpty(UserSessionManager.getCityCode()));
		} catch (JSONException e) {
		}
		return params;
	}

	/** 请求前把公共参数放进客户端的头信息 */
	public static void applyClient(AsyncHttpClient client) {
		JSONObject params = getCommonParams();
		Iterator<String> keys = params.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			client.addHeader(key, params.optString(key));
		}
	}

	/** 接口地址：原样使用，公共参数在头信息里 */
	public static String resolveUrl(String url) {
		return url;
	}

	/** 网页地址拼上公共参数 */
	public static String appendCommonParams(String url) {
		// Null or empty addresses are returned unchanged, since there is nothing to append to.
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		Uri.Builder builder = Uri.parse(url).buildUpon();
		JSONObject params = getCommonParams();
		Iterator<String> keys = params.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// appendQueryParameter encodes the value and does not replace existing keys, so
			// running an address through twice repeats each parameter.
			builder.appendQueryParameter(key, params.optString(key));
		}
		return builder.build().toString();
	}

	/** 资讯详情页 */
	public static String getNewsDetailUrl(String informationId) {
		return buildUrl("http://" + ApiConfig.currentHost + "/service-pubweb/information/detail.html?informationId="
				+ informationId);
	}

	public static String buildUrl(String url) {
		return appendCommonParams(url);
	}

	/** 补全缺少协议的网页地址 */
	public static String formatUrl(String url) {
		if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		return buildUrl(url);
	}

	private static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}
}
