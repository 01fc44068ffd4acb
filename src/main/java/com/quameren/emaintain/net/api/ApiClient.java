package com.quameren.emaintain.net.api;

import com.quameren.emaintain.net.client.AsyncRequestApi;
import com.quameren.emaintain.net.client.ResponseCallback;
import com.quameren.emaintain.net.client.ResponseParserFactory;

import com.google.gson.Gson;
import com.quameren.emaintain.data.model.CallRescueLogInfo;
import com.quameren.emaintain.data.model.PhoneOrder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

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
	// ---------------- 会话、消息、推送 ----------------

	/** 登录会话是否有效：{flag, message} */
	public void checkSession(String customerId, String sessionId, ResponseCallback callback) {
		post(ApiConfig.ucBaseUrl + "session/check", params("customerId", customerId, "sessionId", sessionId), callback);
	}

	/** 服务城市：{hotcity:[City], servicecity:{省:[City]}} */
	public void fetchServiceCities(ResponseCallback callback) {
		get(ApiConfig.pubInfoBaseUrl + "city/service", params(), callback);
	}

	/** 提醒时间：RemindsTime */
	public void fetchRemindsTime(String userInfoId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "reminds/time", params("userInfoId", userInfoId), callback);
	}

	/** 最新消息：NewestMsgInfos */
	public void fetchNewestMsgInfos(String userInfoId, String sysTime, String accTime, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "message/newest", params("userInfoId", userInfoId, "sysTime", sysTime,
				"accTime", accTime), callback);
	}

	/** 主车：CarDetail */
	public void fetchMainCar(String customerId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "car/main", params("customerId", customerId), callback);
	}

	/** 环信账号：ChatInfo{username, password} */
	public void requestChatId(String userInfoId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "chat/account", params("userInfoId", userInfoId), callback);
	}

	/** 同步聊天账号 */
	public void syncChatInfo(String userInfoId, String token, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "chat/sync", params("userInfoId", userInfoId, "token", token), callback);
	}

	/** 上传推送clientId */
	public void uploadPushClientId(String userInfoId, String clientId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "push/client", params("userInfoId", userInfoId, "clientId", clientId), callback);
	}

	/** 微信支付appId：{wxAPPId} */
	public void getWxPayInfo(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "pay/wx/appid", params(), callback);
	}

	// ---------------- 日志 ----------------

	/** 用户行为日志 */
	public void postUserActions(Map<String, String> params, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "log/action", new HashMap<String, String>(params), callback);
	}

	/** 创建主车日志 */
	public void postCreateMainCarLog(String userInfoId, String modelId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "log/mainCar", params("userInfoId", userInfoId, "modelId", modelId), callback);
	}

	/** 救援电话记录 */
	public void addCallRescueLogs(String userInfoId, Set<CallRescueLogInfo> logs, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "log/callRescue", params("userInfoId", userInfoId,
				"logs", new Gson().toJson(logs)), callback);
	}

	/** 电话下单记录 */
	public void addPhoneOrders(Set<PhoneOrder> orders, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "log/phoneOrder", params("orders", new Gson().toJson(orders)), callback);
	}
}
