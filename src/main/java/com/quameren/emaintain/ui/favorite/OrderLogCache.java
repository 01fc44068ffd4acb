/*
 * Keeps two in-memory sets in static fields: dialed-phone orders and rescue calls, each entry
 * stamped with the current time. For each set, a record method fills it and a has-method reports
 * whether it holds entries. An upload method sends it through ApiClient. A save method merges the
 * previously cached file into the set and then serialises the whole set back to its cache file.
 * The load and delete methods read or remove that file. All state is static and shared by every
 * caller. Only recordPhoneOrder is synchronized.
 */
package com.quameren.emaintain.ui.favorite;

import com.quameren.emaintain.app.core.AppConstants;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CallRescueLogInfo;
import com.quameren.emaintain.data.model.PhoneOrder;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.client.ResponseCallback;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.FileUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class OrderLogCache {

  public static Set<PhoneOrder> phoneOrders;
  public static Set<CallRescueLogInfo> callRescueLogs;

  // ------------------------ 拨打电话订单日志 --------------------
  public synchronized static void recordPhoneOrder(String callPhone) {
    // The set is created lazily on the first record, with a small initial capacity.
    if (phoneOrders == null) {
      phoneOrders = new HashSet<PhoneOrder>(8);
    }

    String cvUserId = "1";
    String callTime = DateUtils2.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
    phoneOrders.add(new PhoneOrder(cvUserId, callPhone, callTime));
  }

  public static void uploadPhoneOrders(ResponseCallback callback) {
    // phoneOrders is still null here if nothing has been recorded since start-up.
    uploadPhoneOrders(phoneOrders, callback);
  }

  public static void uploadPhoneOrders(Set<PhoneOrder> orders, ResponseCallback callback) {
    ApiClient.SINGLETON.addPhoneOrders(orders, callback);
  }

  public static void savePhoneOrders() {
    // Nothing is written when the in-memory set is empty, so an earlier cache file stays as it is.
    if (hasPhoneOrders()) {
      Set<PhoneOrder> cachedOrders = loadPhoneOrders();
      if (null != cachedOrders && cachedOrders.size() > 0) {
        // Merging the cached entries first keeps orders saved by an earlier session. Without it,
        // the save would overwrite the file with only the current entries. The in-memory set keeps
        // the merged entries afterwards.
        phoneOrders.addAll(cachedOrders);
      }
      FileUtils.saveObject(phoneOrders, AppConstants.ORDERS_CACHE_FILE);
    }
  }

  @SuppressWarnings("unchecked")
  public static Set<PhoneOrder> loadPhoneOrders() {
    // Callers must handle a null result. savePhoneOrders treats null the same as an empty cache.
    return (Set<PhoneOrder>) FileUtils.readObject(AppConstants.ORDERS_CACHE_FILE);
  }

  public static void deletePhoneOrderFile() {
    File file = new File(AppConstants.ORDERS_CACHE_FILE);
    if (file.exists()) {
      file.delete();
    }
  }

  // 判断是否有拨打电话订单
  public static boolean hasPhoneOrders() {
    return !(phoneOrders == null || phoneOrders.size() <= 0);
  }

  // ------------------------ 呼救记录 --------------------
  public static void recordCallRescue(String callPhone) {
    // Created lazily on the first rescue call. Unlike recordPhoneOrder, this method is not
    // synchronized.
    if (callRescueLogs == null) {
      callRescueLogs = new HashSet<CallRescueLogInfo>();
    }
    CallRescueLogInfo info = new CallRescueLogInfo(callPhone, DateUtils2.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
    callRescueLogs.add(info);
  }

  public static void uploadCallRescueLogs(ResponseCallback callback) {
    uploadCallRescueLogs(callRescueLogs, callback);
  }

  public static void uploadCallRescueLogs(Set<CallRescueLogInfo> newLogs, ResponseCallback callback) {
    // Rescue logs are sent together with the current session's user info id.
    ApiClient.SINGLETON.addCallRescueLogs(UserSessionManager.getUserInfoId(), newLogs, callback);
  }

  public static void saveCallRescueLogs() {
    if (hasCallRescueLogs()) {
      Set<CallRescueLogInfo> cachedLogs = loadCallRescueLogs();
      if (null != cachedLogs && cachedLogs.size() > 0) {
        // Same merge-before-overwrite rule as the phone orders, so earlier cached rescue calls
        // survive the save.
        callRescueLogs.addAll(cachedLogs);
      }
      FileUtils.saveObject(callRescueLogs, AppConstants.RESCUE_CALL_CACHE_FILE);
    }
  }

  @SuppressWarnings("unchecked")
  public static Set<CallRescueLogInfo> loadCallRescueLogs() {
    return (Set<CallRescueLogInfo>) FileUtils.readObject(AppConstants.RESCUE_CALL_CACHE_FILE);
  }

  public static void deleteCallRescueLogFile() {
    File file = new File(AppConstants.RESCUE_CALL_CACHE_FILE);
    if (file.exists()) {
      file.delete();
    }
  }

  public static boolean hasCallRescueLogs() {
    return !(callRescueLogs == null || callRescueLogs.size() <= 0);
  }

}
