package com.quameren.emaintain.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.CompensDetail;
import com.quameren.emaintain.data.model.HomeMaitainProduct;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.data.model.MainPrivilege;
import com.quameren.emaintain.logic.base.ResultCallback;
import com.quameren.emaintain.net.handler.HttpResponseHandler;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;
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

	/** 推送消息：PushMsg，lastTime之后的一条 */
	public void fetchPushMsg(String userInfoId, String lastTime, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "push/message", params("userInfoId", userInfoId, "lastTime", lastTime), callback);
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

	// ---------------- 页面调用的接口 ----------------

	public void addFavorite(String userId, String defaultTitle, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "addFavorite", params("userId", userId, "defaultTitle", defaultTitle), callback);
	}

	public void addGasCard(String userId, String code, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "addGasCard", params("userId", userId, "code", code), callback);
	}

	public void applyRefund(String orderId, String customerId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "applyRefund", params("orderId", orderId, "customerId", customerId), callback);
	}

	public void buyCarCard(String cardTopicNumber, String customerId, String activateCode, String param4, String selectedPayType, String shopId, String useBalance, String openEcard, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "buyCarCard", params("cardTopicNumber", cardTopicNumber, "customerId", customerId, "activateCode", activateCode, "param4", param4, "selectedPayType", selectedPayType, "shopId", shopId, "param7", useBalance, "param8", openEcard), callback);
	}

	public void cancelCompensApply(String customerId, String compensOrderId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "cancelCompensApply", params("customerId", customerId, "compensOrderId", compensOrderId), callback);
	}

	public void cancelDriverOrder(String orderId, String customerId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "cancelDriverOrder", params("orderId", orderId, "customerId", customerId), callback);
	}

	public void cancelFavorite(String userId, String defaultTitle, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "cancelFavorite", params("userId", userId, "defaultTitle", defaultTitle), callback);
	}

	public void cancelGasCardOrder(String token, String orderId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "cancelGasCardOrder", params("token", token, "orderId", orderId), callback);
	}

	public void cancelMaintainOrder(String customerId, String maintainOrderId, String orderNumber, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "cancelMaintainOrder", params("customerId", customerId, "maintainOrderId", maintainOrderId, "orderNumber", orderNumber), callback);
	}

	public void cancelOrder(String orderId, String customerId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "cancelOrder", params("orderId", orderId, "customerId", customerId), callback);
	}

	public void changeMobile(String customerId, String mobile, String verifyCode, ResponseCallback callback) {
		post(ApiConfig.ucBaseUrl + "changeMobile", params("customerId", customerId, "mobile", mobile, "verifyCode", verifyCode), callback);
	}

	public void checkRegistered(String phone, ResponseCallback callback) {
		get(ApiConfig.ucBaseUrl + "checkRegistered", params("phone", phone), callback);
	}

	public void checkVerifyCode(String customerId, String code, String param3, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "checkVerifyCode", params("customerId", customerId, "code", code, "param3", param3), callback);
	}

	public void createOrder(String orderCount, String customerId, String payType, String sourceId, String itemType, String useBalance, List<String> couponIdList, String fromChannel, List<String> extraProductIdList, String gasCardNum, String isStandard, String openEcard, HttpResponseHandler callback) {
		post(ApiConfig.apiBaseUrl + "createOrder", params("orderCount", orderCount, "customerId", customerId, "payType", payType, "sourceId", sourceId, "itemType", itemType, "useBalance", useBalance, "couponIdList", join(couponIdList), "fromChannel", fromChannel, "extraProductIdList", join(extraProductIdList), "gasCardNum", gasCardNum, "isStandard", isStandard, "openEcard", openEcard), (ResponseCallback) callback);
	}

	public void deleteCar(String carInfoId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "deleteCar", params("carInfoId", carInfoId), callback);
	}

	public void deleteCollectedBusiness(String userInfoId, String businessId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "deleteCollectedBusiness", params("userInfoId", userInfoId, "businessId", businessId), callback);
	}

	public void deleteCollectedNews(String userInfoId, String newsId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "deleteCollectedNews", params("userInfoId", userInfoId, "newsId", newsId), callback);
	}

	public void deleteCollectedShop(String customerId, String id, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "deleteCollectedShop", params("customerId", customerId, "id", id), callback);
	}

	public void deleteGasCard(String userInfoId, String orgNo, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "deleteGasCard", params("userInfoId", userInfoId, "orgNo", orgNo), callback);
	}

	public void deleteMaintainHistory(String maintainHistoryId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "deleteMaintainHistory", params("maintainHistoryId", maintainHistoryId), callback);
	}

	public void deleteMessage(String userId, String messageId, String param3, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "deleteMessage", params("userId", userId, "messageId", messageId, "param3", param3), callback);
	}

	public void exchangeBalance(String userId, String amount, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "exchangeBalance", params("userId", userId, "param2", amount), callback);
	}

	public void exchangeVouchers(String customerId, String code, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "exchangeVouchers", params("customerId", customerId, "code", code), callback);
	}

	public void fetchCarStyles(String id, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "fetchCarStyles", params("id", id), callback);
	}

	public void fetchCarTabs(String userInfoId, String loggedIn, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "fetchCarTabs", params("userInfoId", userInfoId, "param2", loggedIn), callback);
	}

	public void fetchCards(String userInfoId, String categoryId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "fetchCards", params("userInfoId", userInfoId, "categoryId", categoryId), callback);
	}

	public void fetchPointInfo(String locationCode, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "fetchPointInfo", params("locationCode", locationCode), callback);
	}

	public void fetchPoints(String customerId, int page, int pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "fetchPoints", params("customerId", customerId, "page", String.valueOf(page), "param3", String.valueOf(pageSize)), callback);
	}

	public void fetchUserInfos(List<String> userNames, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "fetchUserInfos", params("userNames", join(userNames)), callback);
	}

	public void getAccountBills(String customerId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getAccountBills", params("customerId", customerId, "page", page, "pageSize", pageSize), callback);
	}

	public void getAccountInfo(String customerId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getAccountInfo", params("customerId", customerId), callback);
	}

	public void getBrandList(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getBrandList", params(), callback);
	}

	public void getBusinessInfo(String cityCode, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getBusinessInfo", params("cityCode", cityCode), callback);
	}

	public void getBusinessUrl(String userInfoId, String url, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getBusinessUrl", params("userInfoId", userInfoId, "url", url), callback);
	}

	public void getCarCards(String userInfoId, String param2, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCarCards", params("userInfoId", userInfoId, "param2", param2, "page", page, "pageSize", pageSize), callback);
	}

	public void getCarInfo(String userInfoId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCarInfo", params("userInfoId", userInfoId), callback);
	}

	public void getCarInsuranceFunds(String customerId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCarInsuranceFunds", params("customerId", customerId, "page", page, "pageSize", pageSize), callback);
	}

	public void getCarList(String customerId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCarList", params("customerId", customerId), callback);
	}

	public void getCarLocation(String userInfoId, String deviceId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCarLocation", params("userInfoId", userInfoId, "deviceId", deviceId), callback);
	}

	public void getCarPosition(String userInfoId, String deviceId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCarPosition", params("userInfoId", userInfoId, "deviceId", deviceId), callback);
	}

	public void getCarStyleList(String fieldName, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCarStyleList", params("fieldName", fieldName), callback);
	}

	public void getCarStyles(String modelId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCarStyles", params("modelId", modelId), callback);
	}

	public void getCarTabInfos(String userInfoId, String loggedIn, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCarTabInfos", params("userInfoId", userInfoId, "param2", loggedIn), callback);
	}

	public void getCarTestList(String customerId, String listType, String statusFilter, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCarTestList", params("customerId", customerId, "listType", listType, "statusFilter", statusFilter, "page", page, "pageSize", pageSize), callback);
	}

	public void getCardOrderList(String cardId, String customerId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCardOrderList", params("cardId", cardId, "customerId", customerId, "page", page, "pageSize", pageSize), callback);
	}

	public void getCardSupportShops(String cardTopicNumber, String cardId, String serviceId, String lng, String lat, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCardSupportShops", params("cardTopicNumber", cardTopicNumber, "cardId", cardId, "serviceId", serviceId, "lng", lng, "lat", lat, "param6", page, "param7", pageSize), callback);
	}

	public void getCardUsedList(String userInfoId, String param2, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCardUsedList", params("userInfoId", userInfoId, "param2", param2, "page", page, "pageSize", pageSize), callback);
	}

	public void getCityList(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCityList", params(), callback);
	}

	public void getClockStatus(String userInfoId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getClockStatus", params("userInfoId", userInfoId), callback);
	}

	public void getCollectBussinessList(String userId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCollectBussinessList", params("userId", userId, "page", page, "pageSize", pageSize), callback);
	}

	public void getCollectedBusinessList(String userInfoId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCollectedBusinessList", params("userInfoId", userInfoId, "page", page, "pageSize", pageSize), callback);
	}

	public void getCollectedShops(String page, String pageSize, String userInfoId, String modelId, BDLocation location, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCollectedShops", params("page", page, "pageSize", pageSize, "userInfoId", userInfoId, "modelId", modelId, "latitude", location == null ? null : String.valueOf(location.getLatitude()), "longitude", location == null ? null : String.valueOf(location.getLongitude())), callback);
	}

	public void getComment(String orderId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getComment", params("orderId", orderId), callback);
	}

	public void getCompensPageInfo(String customerId, String applyType, String compensOrderId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getCompensPageInfo", params("customerId", customerId, "param2", applyType, "compensOrderId", compensOrderId), callback);
	}

	public void getConversionRecords(String customerId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getConversionRecords", params("customerId", customerId, "page", page, "pageSize", pageSize), callback);
	}

	public void getDriverDetail(String ucode, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getDriverDetail", params("ucode", ucode), callback);
	}

	public void getDriverList(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getDriverList", params(), callback);
	}

	public void getDriverPrice(String cityCode, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getDriverPrice", params("cityCode", cityCode), callback);
	}

	public void getECardList(String customerId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getECardList", params("customerId", customerId, "page", page, "pageSize", pageSize), callback);
	}

	public void getEntityUrl(String modelId, String token, String deviceId, String userId, String driId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getEntityUrl", params("modelId", modelId, "token", token, "deviceId", deviceId, "userId", userId, "driId", driId), callback);
	}

	public void getExclusiveDetail(String maintainHistoryId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getExclusiveDetail", params("maintainHistoryId", maintainHistoryId), callback);
	}

	public void getGasCardList(String userInfoId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getGasCardList", params("userInfoId", userInfoId, "page", page, "pageSize", pageSize), callback);
	}

	public void getGasCardOrderDetail(String orderId, String token, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getGasCardOrderDetail", params("orderId", orderId, "token", token), callback);
	}

	public void getGasCardRechargeRecords(String statusFilter, String payTypeFilter, String customerId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getGasCardRechargeRecords", params("statusFilter", statusFilter, "payTypeFilter", payTypeFilter, "customerId", customerId, "page", page, "pageSize", pageSize), callback);
	}

	public void getGasStationDetail(String gasStationId, String userInfoId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getGasStationDetail", params("gasStationId", gasStationId, "userInfoId", userInfoId), callback);
	}

	public void getGasStationList(String type, String service, String oilStyle, String orderBy, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getGasStationList", params("param1", type, "param2", service, "param3", oilStyle, "param4", orderBy, "page", page, "pageSize", pageSize), callback);
	}

	public void getHomeMaitainInfos(String customerId, String modelStyleId, double latitude, double longitude, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getHomeMaitainInfos", params("customerId", customerId, "modelStyleId", modelStyleId, "latitude", String.valueOf(latitude), "longitude", String.valueOf(longitude)), callback);
	}

	public void getHotServices(String cityName, ResultCallback callback) {
		get(ApiConfig.apiBaseUrl + "getHotServices", params("cityName", cityName), new ResultAdapter(callback, new TypeToken<List<MainAD>>() {}.getType()));
	}

	public void getInspectionItemDetail(String customerId, String inspectionItemId, String itemOptionId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getInspectionItemDetail", params("customerId", customerId, "inspectionItemId", inspectionItemId, "itemOptionId", itemOptionId, "page", page, "pageSize", pageSize), callback);
	}

	public void getIntroduce(String bussinessId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getIntroduce", params("bussinessId", bussinessId), callback);
	}

	public void getMainAds(String modelId, String locateCity, String deviceId, String param4, String param5, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMainAds", params("modelId", modelId, "locateCity", locateCity, "deviceId", deviceId, "param4", param4, "param5", param5), callback);
	}

	public void getMainAds(String cityName, String carModelId, ResultCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMainAds", params("cityName", cityName, "carModelId", carModelId), new ResultAdapter(callback, new TypeToken<List<MainAD>>() {}.getType()));
	}

	public void getMaintainAdvice(String param1, String maintainHistoryId, String param3, String param4, String param5, String param6, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMaintainAdvice", params("param1", param1, "maintainHistoryId", maintainHistoryId, "param3", param3, "param4", param4, "param5", param5, "param6", param6), callback);
	}

	public void getMaintainHistoryList(String carInfoId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMaintainHistoryList", params("carInfoId", carInfoId, "param2", page, "param3", pageSize), callback);
	}

	public void getMaintainOrderDetail(String customerId, String orderId, String orderNumber, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMaintainOrderDetail", params("customerId", customerId, "orderId", orderId, "orderNumber", orderNumber), callback);
	}

	public void getMaintainOrderList(String customerId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMaintainOrderList", params("customerId", customerId, "page", page, "pageSize", pageSize), callback);
	}

	public void getMallDetail(String productId, String customerId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMallDetail", params("productId", productId, "customerId", customerId), callback);
	}

	public void getMallInfo(String userInfoId, String cityCode, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMallInfo", params("userInfoId", userInfoId, "cityCode", cityCode), callback);
	}

	public void getMallList(String userInfoId, String locateCity, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMallList", params("userInfoId", userInfoId, "locateCity", locateCity), callback);
	}

	public void getMessageList(String userInfoId, String param2, String messageType, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMessageList", params("userInfoId", userInfoId, "param2", param2, "param3", messageType, "page", page, "pageSize", pageSize), callback);
	}

	public void getModelDetail(String id, String userId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getModelDetail", params("id", id, "userId", userId), callback);
	}

	public void getModelList(String id, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getModelList", params("id", id), callback);
	}

	public void getMsgDetail(String userInfoId, String msgId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMsgDetail", params("userInfoId", userInfoId, "msgId", msgId), callback);
	}

	public void getMsgPushMode(String userInfoId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMsgPushMode", params("userInfoId", userInfoId), callback);
	}

	public void getMyVouchers(String userInfoId, String sourceType, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getMyVouchers", params("userInfoId", userInfoId, "sourceType", sourceType, "page", page, "pageSize", pageSize), callback);
	}

	public void getNewestMsg(String userInfoId, String sysTime, String accTime, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getNewestMsg", params("userInfoId", userInfoId, "sysTime", sysTime, "accTime", accTime), callback);
	}

	public void getNewsCollections(String userInfoId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getNewsCollections", params("userInfoId", userInfoId, "page", page, "pageSize", pageSize), callback);
	}

	public void getNewsCommentList(String informationId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getNewsCommentList", params("informationId", informationId, "page", page, "pageSize", pageSize), callback);
	}

	public void getNewsComments(String newsId, String customerId, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getNewsComments", params("newsId", newsId, "customerId", customerId, "pageSize", pageSize), callback);
	}

	public void getOrderAffirmInfo(int itemCount, String orderId, String sourceId, String itemType, String fromChannel, String param6, String gasCardNum, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getOrderAffirmInfo", params("itemCount", String.valueOf(itemCount), "orderId", orderId, "sourceId", sourceId, "itemType", itemType, "fromChannel", fromChannel, "param6", param6, "gasCardNum", gasCardNum), callback);
	}

	public void getOrderCounts(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getOrderCounts", params(), callback);
	}

	public void getOrderDetail(String orderId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getOrderDetail", params("orderId", orderId), callback);
	}

	public void getOrderServiceCodes(String customerId, String param2, String param3, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getOrderServiceCodes", params("customerId", customerId, "param2", param2, "param3", param3), callback);
	}

	public void getOutServicesInfos(String carId, String token, String userId, String param4, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getOutServicesInfos", params("carId", carId, "token", token, "userId", userId, "param4", param4), callback);
	}

	public void getPointDetails(String customerId, int page, int pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getPointDetails", params("customerId", customerId, "page", String.valueOf(page), "param3", String.valueOf(pageSize)), callback);
	}

	public void getPrivileges(String cityName, String latitude, String longitude, String type, ResultCallback callback) {
		get(ApiConfig.apiBaseUrl + "getPrivileges", params("cityName", cityName, "param2", latitude, "param3", longitude, "param4", type), new ResultAdapter(callback, new TypeToken<List<MainPrivilege>>() {}.getType()));
	}

	public void getRecommendBusinesses(String userId, String modelId, String carId, String cityId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getRecommendBusinesses", params("userId", userId, "modelId", modelId, "carId", carId, "cityId", cityId), callback);
	}

	public void getReservationInfo(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getReservationInfo", params(), callback);
	}

	public void getReservationList(String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getReservationList", params("page", page, "pageSize", pageSize), callback);
	}

	public void getSelfCheckList(String customerId, String id, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getSelfCheckList", params("customerId", customerId, "id", id), callback);
	}

	public void getServiceList(String shopId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getServiceList", params("shopId", shopId), callback);
	}

	public void getServiceList(String serviceType, String cityCode, String userInfoId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getServiceList", params("serviceType", serviceType, "cityCode", cityCode, "userInfoId", userInfoId), callback);
	}

	public void getServicePackageList(String lastUserId, String lastToken, String tabId, String longitude, String latitude, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getServicePackageList", params("lastUserId", lastUserId, "lastToken", lastToken, "tabId", tabId, "longitude", longitude, "latitude", latitude, "page", page, "pageSize", pageSize), callback);
	}

	public void getServicePackageTitles(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getServicePackageTitles", params(), callback);
	}

	public void getServiceShopList(String cityId, String modelId, String param3, String optionIds, String longitude, String latitude, String areaId, String brandId, String sortOrder, String page, String pageSize, String sortMode, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getServiceShopList", params("cityId", cityId, "modelId", modelId, "param3", param3, "optionIds", optionIds, "longitude", longitude, "latitude", latitude, "areaId", areaId, "brandId", brandId, "sortOrder", sortOrder, "page", page, "pageSize", pageSize, "sortMode", sortMode), callback);
	}

	public void getShopInfo(String shopId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getShopInfo", params("shopId", shopId), callback);
	}

	public void getShopList(String locationId, String modelId, String curDistance, String curFilter, String m2ndLvServiceId, String curSort, String longitudeS, String latitudeS, String param9, String page, String pageSize, String haveIntegral, String selectionServiceId, String param14, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getShopList", params("locationId", locationId, "modelId", modelId, "curDistance", curDistance, "curFilter", curFilter, "m2ndLvServiceId", m2ndLvServiceId, "curSort", curSort, "longitudeS", longitudeS, "latitudeS", latitudeS, "param9", param9, "param10", page, "param11", pageSize, "haveIntegral", haveIntegral, "selectionServiceId", selectionServiceId, "param14", param14), callback);
	}

	public void getShopPhotos(String shopId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getShopPhotos", params("shopId", shopId), callback);
	}

	public void getStandardServiceInfo(String userInfoId, String serviceId, String modelId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getStandardServiceInfo", params("userInfoId", userInfoId, "serviceId", serviceId, "modelId", modelId), callback);
	}

	public void getSubItems(String customerId, String itemId, String name, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getSubItems", params("customerId", customerId, "itemId", itemId, "name", name), callback);
	}

	public void getTaoCanRechargeData(String userInfoId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getTaoCanRechargeData", params("userInfoId", userInfoId), callback);
	}

	public void getTaocanFankuanRecords(String orderId, String userId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getTaocanFankuanRecords", params("orderId", orderId, "userId", userId), callback);
	}

	public void getTopBusiness(String userInfoId, String lat, String lon, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getTopBusiness", params("userInfoId", userInfoId, "lat", lat, "lon", lon), callback);
	}

	public void getUserDetail(String userId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getUserDetail", params("userId", userId), callback);
	}

	public void getUserInfos(List<String> userNames, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getUserInfos", params("userNames", join(userNames)), callback);
	}

	public void getUserWants(String customerId, ResponseCallback callback, String page, String pageSize) {
		get(ApiConfig.apiBaseUrl + "getUserWants", params("customerId", customerId, "page", page, "pageSize", pageSize), callback);
	}

	public void getUserWantsFeedback(String userWantnessId, String customerId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getUserWantsFeedback", params("userWantnessId", userWantnessId, "customerId", customerId), callback);
	}

	public void getUserWantsTypes(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getUserWantsTypes", params(), callback);
	}

	public void getVerifyCode(String phone, String authCode, String timeStamp, String signValue, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getVerifyCode", params("phone", phone, "authCode", authCode, "timeStamp", timeStamp, "signValue", signValue), callback);
	}

	public void getVoucherDetail(String voucherId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getVoucherDetail", params("voucherId", voucherId), callback);
	}

	public void getWorkOrderPayInfo(String workId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getWorkOrderPayInfo", params("workId", workId), callback);
	}

	public void getWxAppId(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "getWxAppId", params(), callback);
	}

	public void loadCompensDetail(String customerId, String compensOrderId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "loadCompensDetail", params("customerId", customerId, "compensOrderId", compensOrderId), callback);
	}

	public void loadGasCardRecharge(String userInfoId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "loadGasCardRecharge", params("userInfoId", userInfoId), callback);
	}

	public void loadServiceProducts(String bindId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "loadServiceProducts", params("bindId", bindId), callback);
	}

	public void login(String account, String password, ResponseCallback callback) {
		post(ApiConfig.ucBaseUrl + "login", params("account", account, "password", password), callback);
	}

	public void loginWithIdentifyCode(String account, String code, String sign, ResponseCallback callback) {
		post(ApiConfig.ucBaseUrl + "loginWithIdentifyCode", params("account", account, "code", code, "param3", sign), callback);
	}

	public void payOrder(String customerId, String fromChannel, String payType, String orderId, String useBalance, String openEcard, List<String> couponIdList, String param8, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "payOrder", params("customerId", customerId, "fromChannel", fromChannel, "payType", payType, "orderId", orderId, "param5", useBalance, "param6", openEcard, "couponIdList", join(couponIdList), "param8", param8), callback);
	}

	public void payWithExchangeCode(String orderId, String exchangeCode, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "payWithExchangeCode", params("orderId", orderId, "exchangeCode", exchangeCode), callback);
	}

	public void publishComment(String orderId, String mannerScore, String effectScore, String remark, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "publishComment", params("orderId", orderId, "mannerScore", mannerScore, "effectScore", effectScore, "remark", remark), callback);
	}

	public void queryCarDetail(String customerId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryCarDetail", params("customerId", customerId), callback);
	}

	public void queryCarPosition(String userInfoId, String deviceId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryCarPosition", params("userInfoId", userInfoId, "deviceId", deviceId), callback);
	}

	public void queryCardPayInfo(String cardTopicNumber, String customerId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryCardPayInfo", params("cardTopicNumber", cardTopicNumber, "customerId", customerId), callback);
	}

	public void queryGasCard(String userInfoId, String cardNo, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryGasCard", params("userInfoId", userInfoId, "cardNo", cardNo), callback);
	}

	public void queryOrderList(String customerId, String apiOrderId, String param3, String param4, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryOrderList", params("customerId", customerId, "apiOrderId", apiOrderId, "param3", param3, "param4", param4, "page", page, "pageSize", pageSize), callback);
	}

	public void queryOrderPayResult(String userInfoId, String orderId, AsyncApiClient.ApiCallback<JSONObject> callback) {
		get(ApiConfig.apiBaseUrl + "queryOrderPayResult", params("userInfoId", userInfoId, "orderId", orderId), new ApiCallbackAdapter(callback));
	}

	public void queryOutServices(String cityName, String currentCarId, String currentCarModelId, String param4, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryOutServices", params("cityName", cityName, "currentCarId", currentCarId, "currentCarModelId", currentCarModelId, "param4", param4), callback);
	}

	public void queryShops(String param1, String cardId, String serviceId, String latitude, String longitude, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryShops", params("param1", param1, "cardId", cardId, "serviceId", serviceId, "latitude", latitude, "longitude", longitude, "param6", page, "param7", pageSize), callback);
	}

	public void queryTaoCanDetail(String userInfoId, String reChargeAccount, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryTaoCanDetail", params("userInfoId", userInfoId, "reChargeAccount", reChargeAccount), callback);
	}

	public void queryUserCars(String userId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryUserCars", params("userId", userId), callback);
	}

	public void queryViolation(String tempFullPlate, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryViolation", params("tempFullPlate", tempFullPlate), callback);
	}

	public void queryViolations(String carNumber, String subEngineNumber, String subFrameNumber, String cityCode, String param5, String pageSize, String customerId, String engineNumber, String frameNumber, boolean handled, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryViolations", params("carNumber", carNumber, "subEngineNumber", subEngineNumber, "subFrameNumber", subFrameNumber, "cityCode", cityCode, "param5", param5, "pageSize", pageSize, "customerId", customerId, "engineNumber", engineNumber, "frameNumber", frameNumber, "handled", toJson(handled)), callback);
	}

	public void queryWxAppId(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "queryWxAppId", params(), callback);
	}

	public void quickLogin(String param1, String phone, String param3, String authcode, String[] queryAllBusinessIds, CarDetail carDetail, ResponseCallback callback) {
		post(ApiConfig.ucBaseUrl + "quickLogin", params("param1", param1, "phone", phone, "param3", param3, "authcode", authcode, "queryAllBusinessIds", toJson(queryAllBusinessIds), "carDetail", toJson(carDetail)), callback);
	}

	public void rechargeECard(String cardNum, String password, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "rechargeECard", params("cardNum", cardNum, "password", password), callback);
	}

	public void refundCard(String cardId, String customerId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "refundCard", params("cardId", cardId, "customerId", customerId), callback);
	}

	public void register(String param1, String account, String password, String code, String referrer, String[] queryAllBusinessIds, CarDetail main, ResponseCallback callback) {
		post(ApiConfig.ucBaseUrl + "register", params("param1", param1, "account", account, "password", password, "code", code, "referrer", referrer, "queryAllBusinessIds", toJson(queryAllBusinessIds), "main", toJson(main)), callback);
	}

	public void requestAds(String modelId, String cityName, String imeiCode, String typeCode, String typeNum, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestAds", params("modelId", modelId, "cityName", cityName, "imeiCode", imeiCode, "typeCode", typeCode, "typeNum", typeNum), callback);
	}

	public void requestBussinessDetail(String id, String customerId, String latitude, String longitude, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestBussinessDetail", params("id", id, "customerId", customerId, "latitude", latitude, "longitude", longitude), callback);
	}

	public void requestCarTestList(String lastCarCode, String itemType, String param3, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestCarTestList", params("lastCarCode", lastCarCode, "itemType", itemType, "param3", param3, "page", page, "pageSize", pageSize), callback);
	}

	public void requestClassifies(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestClassifies", params(), callback);
	}

	public void requestCommentList(String bussinessId, String servId, String param3, String param4, String param5, String type, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestCommentList", params("bussinessId", bussinessId, "servId", servId, "param3", param3, "param4", param4, "param5", param5, "type", type, "page", page, "pageSize", pageSize), callback);
	}

	public void requestDiscoverInfos(String cachedSessionId, String cachedRegion, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestDiscoverInfos", params("cachedSessionId", cachedSessionId, "cachedRegion", cachedRegion), callback);
	}

	public void requestHotWords(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestHotWords", params(), callback);
	}

	public void requestMainCarDetail(String customerId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestMainCarDetail", params("customerId", customerId), callback);
	}

	public void requestMaintainArchives(String lastCarCode, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestMaintainArchives", params("lastCarCode", lastCarCode), callback);
	}

	public void requestMallExchange(String resourceId, String customerId, String param3, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestMallExchange", params("resourceId", resourceId, "customerId", customerId, "param3", param3), callback);
	}

	public void requestModelDetail(Context context, String id, String userId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestModelDetail", params("id", id, "userId", userId), callback);
	}

	public void requestModelList(String id, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestModelList", params("id", id), callback);
	}

	public void requestModels(String id, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestModels", params("id", id), callback);
	}

	public void requestNearbyShops(String city, String modelId, String shopType, String lng, String lat, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestNearbyShops", params("city", city, "modelId", modelId, "shopType", shopType, "lng", lng, "lat", lat, "page", page, "pageSize", pageSize), callback);
	}

	public void requestNews(String lastUserId, String lastInfoId, String informationId, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestNews", params("lastUserId", lastUserId, "lastInfoId", lastInfoId, "informationId", informationId, "page", page, "pageSize", pageSize), callback);
	}

	public void requestObdDetection(String carCode, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestObdDetection", params("carCode", carCode), callback);
	}

	public void requestOutServicesInfos(String cityName, String userId, String token, String param4, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestOutServicesInfos", params("cityName", cityName, "userId", userId, "token", token, "param4", param4), callback);
	}

	public void requestPackageServices(String shopId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestPackageServices", params("shopId", shopId), callback);
	}

	public void requestPkgIntroduction(String busiDinnerRelId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestPkgIntroduction", params("busiDinnerRelId", busiDinnerRelId), callback);
	}

	public void requestRedPackage(String userInfoId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestRedPackage", params("userInfoId", userInfoId), callback);
	}

	public void requestRefund(String orderId, String customerId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestRefund", params("orderId", orderId, "customerId", customerId), callback);
	}

	public void requestRescueTypes(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestRescueTypes", params(), callback);
	}

	public void requestServiceDetail(String serviceId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestServiceDetail", params("serviceId", serviceId), callback);
	}

	public void requestServiceIntroduction(int serviceType, String busiServiceRelId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestServiceIntroduction", params("serviceType", String.valueOf(serviceType), "busiServiceRelId", busiServiceRelId), callback);
	}

	public void requestServiceTitles(ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestServiceTitles", params(), callback);
	}

	public void requestShopInfo(String userId, String shopId, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestShopInfo", params("userId", userId, "shopId", shopId), callback);
	}

	public void requestShopList(String param1, String param2, String userId, String token, String cityName, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestShopList", params("param1", param1, "param2", param2, "userId", userId, "token", token, "cityName", cityName), callback);
	}

	public void requestShops(String typeId, String lon, String lat, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestShops", params("typeId", typeId, "lon", lon, "lat", lat, "page", page, "pageSize", pageSize), callback);
	}

	public void requestShops(String cityCode, String modelId, String param3, String optionIds, String longitude, String latitude, String param7, String param8, String param9, String param10, String param11, String param12, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestShops", params("cityCode", cityCode, "modelId", modelId, "param3", param3, "optionIds", optionIds, "longitude", longitude, "latitude", latitude, "param7", param7, "param8", param8, "param9", param9, "param10", param10, "param11", param11, "param12", param12), callback);
	}

	public void requestTopBusiness(String userId, String latitude, String longitude, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestTopBusiness", params("userId", userId, "latitude", latitude, "longitude", longitude), callback);
	}

	public void requestUserInfo(String customerId, AsyncApiClient.ApiCallback<JSONObject> callback) {
		get(ApiConfig.apiBaseUrl + "requestUserInfo", params("customerId", customerId), new ApiCallbackAdapter(callback));
	}

	public void requestVerifyCode(String account, String type, String time, String sign, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "requestVerifyCode", params("account", account, "type", type, "time", time, "sign", sign), callback);
	}

	public void resetPassword(String phone, String password, String validCode, AsyncApiClient.ApiCallback<JSONObject> callback) {
		post(ApiConfig.ucBaseUrl + "resetPassword", params("phone", phone, "password", password, "validCode", validCode), new ApiCallbackAdapter(callback));
	}

	public void saveCarDetail(CarDetail mainCarDetail, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "saveCarDetail", params("mainCarDetail", toJson(mainCarDetail)), callback);
	}

	public void saveCarInfo(CarDetail carDetail, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "saveCarInfo", params("carDetail", toJson(carDetail)), callback);
	}

	public void saveMachineNumber(CarDetail carDetail, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "saveMachineNumber", params("carDetail", toJson(carDetail)), callback);
	}

	public void saveMaintainClock(String customerId, String carId, String date, String param4, String pointsDate, String param6, String clockType, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "saveMaintainClock", params("customerId", customerId, "carId", carId, "date", date, "param4", param4, "param5", pointsDate, "param6", param6, "param7", clockType), callback);
	}

	public void search(String searchType, String key, String token, String page, String pageSize, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "search", params("searchType", searchType, "key", key, "token", token, "page", page, "pageSize", pageSize), callback);
	}

	public void sendFeedback(String customerId, String reason, String contact, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "sendFeedback", params("customerId", customerId, "reason", reason, "contact", contact), callback);
	}

	public void sendIdentifyCode(String account, String param2, String time, String sign, ResponseCallback callback) {
		post(ApiConfig.ucBaseUrl + "sendIdentifyCode", params("account", account, "param2", param2, "time", time, "param4", sign), callback);
	}

	public void sendInform(String customerId, String bussinessId, String reason, String contact, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "sendInform", params("customerId", customerId, "bussinessId", bussinessId, "reason", reason, "contact", contact), callback);
	}

	public void sendServiceCode(String orderItemId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "sendServiceCode", params("orderItemId", orderItemId), callback);
	}

	public void sendValidCode(String phoneNum, String type, String dateTime, String sign, AsyncApiClient.ApiCallback<JSONObject> callback) {
		post(ApiConfig.ucBaseUrl + "sendValidCode", params("phoneNum", phoneNum, "type", type, "dateTime", dateTime, "sign", sign), new ApiCallbackAdapter(callback));
	}

	public void sendVerifyCode(String customerId, String smsType, String current, String signWithYcbKey, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "sendVerifyCode", params("customerId", customerId, "smsType", smsType, "current", current, "signWithYcbKey", signWithYcbKey), callback);
	}

	public void sendVerifyCode(String customerId, String codeType, String phone, String currentTime, String sign, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "sendVerifyCode", params("customerId", customerId, "codeType", codeType, "phone", phone, "currentTime", currentTime, "param5", sign), callback);
	}

	public void setMainCar(String carInfoId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "setMainCar", params("carInfoId", carInfoId), callback);
	}

	public void setMsgPushMode(String userInfoId, String pushMode, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "setMsgPushMode", params("userInfoId", userInfoId, "param2", pushMode), callback);
	}

	public void submitCarModel(String id, String customerId, String param3, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitCarModel", params("id", id, "customerId", customerId, "param3", param3), callback);
	}

	public void submitCarStyle(String id, String customerId, String id2, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitCarStyle", params("id", id, "customerId", customerId, "id2", id2), callback);
	}

	public void submitCardServiceOrder(String cardId, String customerId, List<Map<String, String>> services, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitCardServiceOrder", params("cardId", cardId, "customerId", customerId, "services", toJson(services)), callback);
	}

	public void submitCompensApply(String compensOrderId, String applyType, String reason, String description, List<CompensDetail.CompensPic> images, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitCompensApply", params("compensOrderId", compensOrderId, "param2", applyType, "reason", reason, "description", description, "images", toJson(images)), callback);
	}

	public void submitCustomerComment(String customerId, String primaryTargetId, String content, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitCustomerComment", params("customerId", customerId, "primaryTargetId", primaryTargetId, "content", content), callback);
	}

	public void submitCustomerComment(String customerId, String primaryTargetId, String content, String level, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitCustomerComment", params("customerId", customerId, "primaryTargetId", primaryTargetId, "content", content, "level", level), callback);
	}

	public void submitExclusiveMaintenance(String carInfoId, String brandId, String userId, String styleId, String buyDate, String totalMileage, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitExclusiveMaintenance", params("carInfoId", carInfoId, "brandId", brandId, "userId", userId, "styleId", styleId, "buyDate", buyDate, "totalMileage", totalMileage), callback);
	}

	public void submitHomeMaitainOrder(String carStyleId, List<HomeMaitainProduct> selectedProductList, String customerId, String servicePrice, String paymoney, String startTime, String endTime, String locatedCity, String address, String payChannelKey, String param11, String param12, String appCode, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitHomeMaitainOrder", params("carStyleId", carStyleId, "selectedProductList", toJson(selectedProductList), "customerId", customerId, "servicePrice", servicePrice, "paymoney", paymoney, "startTime", startTime, "endTime", endTime, "locatedCity", locatedCity, "address", address, "payChannelKey", payChannelKey, "param11", param11, "param12", param12, "appCode", appCode), callback);
	}

	public void submitInspectionItemEvent(String customerId, String inspectionItemId, String itemOptionId, String shopInfoId, String eventType, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitInspectionItemEvent", params("customerId", customerId, "inspectionItemId", inspectionItemId, "itemOptionId", itemOptionId, "shopInfoId", shopInfoId, "eventType", eventType), callback);
	}

	public void submitOrder(String userInfoId, String dinnerId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitOrder", params("userInfoId", userInfoId, "dinnerId", dinnerId), callback);
	}

	public void submitReservation(String phone, String address, String ucode, String param4, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitReservation", params("phone", phone, "address", address, "ucode", ucode, "param4", param4), callback);
	}

	public void submitSolveProblem(String customerId, String carId, String serviceKey, String type, String handlerType, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitSolveProblem", params("customerId", customerId, "carId", carId, "serviceKey", serviceKey, "type", type, "handlerType", handlerType), callback);
	}

	public void submitUserComment(String userInfoId, String secondaryTargetId, String content, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitUserComment", params("userInfoId", userInfoId, "secondaryTargetId", secondaryTargetId, "content", content), callback);
	}

	public void submitUserWants(String customerId, String wantTypeId, String text, String allowContactStr, String location, String modelId, String userWantnessId, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitUserWants", params("customerId", customerId, "wantTypeId", wantTypeId, "text", text, "allowContactStr", allowContactStr, "location", location, "modelId", modelId, "userWantnessId", userWantnessId), callback);
	}

	public void submitWant(String customerId, String wantTypeId, String content, String publicFlag, String cityCode, String modelId, String param7, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "submitWant", params("customerId", customerId, "wantTypeId", wantTypeId, "content", content, "publicFlag", publicFlag, "cityCode", cityCode, "modelId", modelId, "param7", param7), callback);
	}

	public void updateCarDetail(CarDetail carDetail, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "updateCarDetail", params("carDetail", toJson(carDetail)), callback);
	}

	public void updateClockSetting(String carInfoId, String annualStatus, String scoreStatus, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "updateClockSetting", params("carInfoId", carInfoId, "annualStatus", annualStatus, "scoreStatus", scoreStatus), callback);
	}

	public void updateGasPrice(String priceId, String cityCode, String customerId, String gasStationId, String savedGasType, String updaterId, String lineId, String type, String price, String remarks, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "updateGasPrice", params("priceId", priceId, "cityCode", cityCode, "customerId", customerId, "gasStationId", gasStationId, "savedGasType", savedGasType, "updaterId", updaterId, "lineId", lineId, "type", type, "price", price, "remarks", remarks), callback);
	}

	public void updateMessageReadStatus(String userInfoId, String messageId, String param3, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "updateMessageReadStatus", params("userInfoId", userInfoId, "messageId", messageId, "param3", param3), callback);
	}

	public void updateMessageStatus(String userInfoId, String messageId, String param3, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "updateMessageStatus", params("userInfoId", userInfoId, "messageId", messageId, "param3", param3), callback);
	}

	public void updateMsgStatus(String userInfoId, String itemType, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "updateMsgStatus", params("userInfoId", userInfoId, "itemType", itemType), callback);
	}

	public void updateNickName(String customerId, String name, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "updateNickName", params("customerId", customerId, "name", name), callback);
	}

	public void updateRemindStatus(String carInfoId, String clockType, String param3, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "updateRemindStatus", params("carInfoId", carInfoId, "clockType", clockType, "param3", param3), callback);
	}

	public void updateUserHead(String customerId, String position, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "updateUserHead", params("customerId", customerId, "position", position), callback);
	}

	public void uploadImage(String photoPath, ResponseCallback callback) {
		jsonClient.uploadFile(ApiConfig.apiBaseUrl + "uploadImage", params(), new File(photoPath), "file", "image/jpeg", callback);
	}

	/** 评论照片：UploadPhotoInfo带的是订单号（ServiceCommentPublishActivity） */
	public void uploadPhoto(String orderId, String path, ResponseCallback callback) {
		jsonClient.uploadFile(ApiConfig.apiBaseUrl + "uploadPhoto", params("orderId", orderId), new File(path), "file", "image/jpeg", callback);
	}

	public void verifyGasCard(String cardNo, String code, ResponseCallback callback) {
		get(ApiConfig.apiBaseUrl + "verifyGasCard", params("cardNo", cardNo, "code", code), callback);
	}

	public void withdrawCash(String customerId, String account, String username, String param4, ResponseCallback callback) {
		post(ApiConfig.apiBaseUrl + "withdrawCash", params("customerId", customerId, "account", account, "username", username, "param4", param4), callback);
	}

	private static String toJson(Object value) {
		return value == null ? null : new Gson().toJson(value);
	}

	private static String join(List<String> values) {
		return values == null ? null : TextUtils.join(",", values);
	}

	private static String join(String[] values) {
		return values == null ? null : TextUtils.join(",", values);
	}

	/** 把JSON数组按元素类型解析后交给ResultCallback */
	private static class ResultAdapter extends BaseHttpHandler {

		private final ResultCallback callback;
		private final Type type;

		ResultAdapter(ResultCallback callback, Type type) {
			this.callback = callback;
			this.type = type;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
			try {
				callback.onSuccess(new Gson().fromJson(response.toString(), type));
			} catch (JsonSyntaxException e) {
				callback.onError(e.getMessage());
			}
		}

		/** BaseHttpHandler hands on the server's message (or the network error) here. */
		@Override
		protected void showToast(String message, int type) {
			callback.onError(message);
		}
	}

	/** 把JSON对象交给AsyncApiClient.ApiCallback */
	private static class ApiCallbackAdapter extends BaseHttpHandler {

		private final AsyncApiClient.ApiCallback<JSONObject> callback;

		ApiCallbackAdapter(AsyncApiClient.ApiCallback<JSONObject> callback) {
			this.callback = callback;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			callback.onResult(!"0".equals(response.optString("flag")), response);
		}

		/** BaseHttpHandler hands on the server's message and keeps its code in errorCode. */
		@Override
		protected void showToast(String message, int type) {
			callback.onFailure(message, errorCode);
		}
	}
}
