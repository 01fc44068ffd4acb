package com.quameren.emaintain.net.api;

import com.quameren.emaintain.net.client.AsyncRequestApi;
import com.quameren.emaintain.net.client.ResponseCallback;
import com.quameren.emaintain.net.client.ResponseParserFactory;

import java.util.HashMap;

/**
 * 后台接口：每个方法发出一个HTTP请求，结果交给调用者给的ResponseCallback解析。
 * 地址由ApiConfig的当前主机拼成，每次调用时读取。
 */
public enum ApiClient {
	SINGLETON;

	private final AsyncRequestApi jsonClient = ResponseParserFactory.createJsonParser();

	private static HashMap<String, String> params(String... keyValues) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	private void get(String url, HashMap<String, String> params, ResponseCallback callback) {
		jsonClient.getWithParams(url, params, callback);
	}

	private void post(String url, HashMap<String, String> params, ResponseCallback callback) {
		jsonClient.postWithParams(url, params, callback);
	}

	// ---------------- 启动、升级 ----------------

	/** 是否加密：{isencrypt} */
	public void fetchEncryptFlag(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "system/encrypt", params(), callback);
	}

	/** 升级前先取加密标识：{isencrypt} */
	public void requestUpgradeInfo(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "system/encrypt", params(), callback);
	}

	/** 升级信息：UpgradeInfo */
	public void requestUpgrade(String signKey, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "system/upgrade", params("platform", "android",
				"userInfoId", com.quameren.emaintain.data.UserSessionManager.getUserInfoId(),
				"sign", signKey), callback);
	}

	/** 设备用户：{userInfoId, message} */
	public void fetchUserInfo(ResponseCallback callback) {
		post(ApiConfig.ucBaseUrl + "userinfo/register", params("platform", "android"), callback);
	}

	/** 闪屏广告：BootAdvertise */
	public void requestSplashAd(String userId, String cityId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "ad/boot", params("userId", userId, "cityId", cityId), callback);
	}

	/** 浏览器启动的闪屏广告：BootAdvertise */
	public void requestBootAdvertise(String brandId, String cityName, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "ad/boot", params("brandId", brandId, "cityName", cityName), callback);
	}

	/** 主车详情：CarDetail */
	public void getCarDetail(String customerId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "car/main", params("customerId", customerId), callback);
	}
}
