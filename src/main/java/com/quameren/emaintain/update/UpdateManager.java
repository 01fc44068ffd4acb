/*
 * Drives the upgrade check. checkUpgrade first fetches the encryption flag if it is unknown, then
 * makes sure a user info id exists, then requests upgrade info, signing the request when the flag
 * is "1". The static fields encryptFlag and upgradeInfo are shared by all callers and are read by
 * the query helpers, the dialog and signWithYcbKey. The class also opens URLs in a browser, posts
 * download tasks to the main thread and launches the package installer for a finished download.
 */
package com.quameren.emaintain.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.UpgradeHandler;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.DeviceInfo;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.UpgradeInfo;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.dialog.UpgradeDialog;
import com.quameren.emaintain.utils.CryptoUtils;
import com.quameren.emaintain.utils.DateUtils2;

import java.io.File;

public class UpdateManager {
	/**
	 * Nothing in this class assigns it, and the getters below that skip the null test need it to
	 * be set first.
	 */
	public static UpgradeInfo upgradeInfo;

	// 加密标识
	public static String encryptFlag;

	// isencrypt 为 1 时请求需要签名
	public static final String ENCRYPT_ON = "1";

	public static final String UPGRADE_ON = "1";

	public static final String FLAG_ON_TRUE = "1";

	/**
	 * 请求升级信息
	 * 
	 */
	static void requestUpgrade(UpgradeHandler callback) {
		// Any value other than "1", including null, sends the request without a sign key.
		String signKey = ENCRYPT_ON.equals(encryptFlag) ? computeSignKey()
				: null;
		ApiClient.SINGLETON.requestUpgrade(signKey, callback);
	}

	/**
	 * 检查当前是否已获取升级信息
	 * 
	 * @return 返回true表示当前已有升级信息
	 */
	public static boolean hasUpgradeInfo() {
		return upgradeInfo != null;
	}

	/**
	 * 检查版本更新
	 * 
	 * @param context
	 *            上下文对象
	 * @param callback
	 *            接口回调对象,若为null则使用默认回调
	 */
	public static void checkUpgrade(Context context, UpgradeHandler callback) {
		// When offline, the check returns silently and no callback is ever invoked.
		if (!NetworkUtils.isConnected(context)) {
			return;
		}

		if (callback == null) {
			callback = createCallback(context);
		}

		// Once encryptFlag holds a value, later checks skip fetching it.
		if (TextUtils.isEmpty(encryptFlag)) {
			BaseHttpHandler handler = createHandler(context, callback);
			ApiClient.SINGLETON.requestUpgradeInfo(handler);
		} else {
			requestAfterLogin(context, callback);
		}
	}

	/**
	 * 接口回调对象
	 * 
	 * @param context
	 *            上下文对象
	 * @return UpgradeHandler对象
	 */
	private static UpgradeHandler createCallback(Context context) {
		return new UpdateCheckCallback(context);
	}

	/**
	 * http处理器对象
	 * 
	 * @param context
	 *            上下文对象
	 * @param callback
	 *            接口回调对象
	 * @return http处理器对象
	 */
	private static BaseHttpHandler createHandler(Context context,
			UpgradeHandler callback) {
		return new UpdateInfoHandler(context, callback);
	}

	/**
	 * 获取用户ID后请求升级信息
	 * 
	 * @param context
	 *            上下文对象
	 * @param callback
	 *            接口回调对象
	 */
	static void requestAfterLogin(Context context, UpgradeHandler callback) {
		// Without a user info id, the request is deferred until ReloadCallback receives one,
		// because computeSignKey uses that id.
		if (TextUtils.isEmpty(UserSessionManager.getUserInfoId())) {
			AppInitializer.requestUserInfoId(context, new ReloadCallback(
					callback));
		} else {
			requestUpgrade(callback);
		}
	}

	private static String computeSignKey() {
		String userInfoId = UserSessionManager.getUserInfoId();
		String deviceId = DeviceInfo.getDeviceId();
		// The current date is part of the hashed text, so the key changes each day; for example,
		// id "u1" and device "d1" hash "u1d1" followed by the yyyyMMdd date.
		String text = userInfoId + deviceId
				+ DateUtils2.formatCurrentTime("yyyyMMdd");
		return CryptoUtils.md5(text);
	}

	/**
	 * 是否有新版本
	 * 
	 * @return 返回true表示有新版本
	 */
	public static boolean isUpgradeStatus() {
		// The ternary yields false when the info or its status is missing; otherwise it compares
		// with "1", so "0" or "true" also give false.
		return upgradeInfo != null && !TextUtils.isEmpty(upgradeInfo.getStatus()) ? FLAG_ON_TRUE
				.equals(upgradeInfo.getStatus()) : false;
	}

	/**
	 * 是否强制升级
	 * 
	 * @return 返回true表示强制升级
	 */
	public static boolean isForceUpdate() {
		return upgradeInfo != null && !TextUtils.isEmpty(upgradeInfo.getIsForce()) ? FLAG_ON_TRUE
				.equals(upgradeInfo.getIsForce()) : false;
	}

	/**
	 * 是否已经被收藏
	 * 
	 * @return 返回true表示收藏状态
	 */
	public static boolean isCollected() {
		return upgradeInfo != null
				&& !TextUtils.isEmpty(upgradeInfo.getIsCollect()) ? FLAG_ON_TRUE
				.equals(upgradeInfo.getIsCollect()) : false;
	}

	/**
	 * SDK登录用户名
	 * 
	 * @return 登录用户名
	 */
	public static String getUsername() {
		// Unlike the flag checks, this getter and the value getters below dereference upgradeInfo
		// directly, so callers must check hasUpgradeInfo first.
		return TextUtils.isEmpty(upgradeInfo.getUsername()) ? "" : upgradeInfo
				.getUsername();
	}

	/**
	 * SDK登录密码
	 * 
	 * @return 登录密码
	 */
	public static String getPassword() {
		return TextUtils.isEmpty(upgradeInfo.getPassword()) ? "" : upgradeInfo
				.getPassword();
	}

	/**
	 * SDK用户ID
	 * 
	 * @return 用户ID
	 */
	public static String getSdkUserId() {
		return TextUtils.isEmpty(upgradeInfo.getSdkUserId()) ? ""
				: upgradeInfo.getSdkUserId();
	}

	/**
	 * Floow是否已经被收藏
	 * 
	 * @return 返回true表示收藏状态
	 */
	public static boolean isMelvovikCollected() {
		return upgradeInfo != null
				&& !TextUtils.isEmpty(upgradeInfo.getMelvovikIsCollect()) ? FLAG_ON_TRUE
				.equals(upgradeInfo.getMelvovikIsCollect()) : false;
	}

	/**
	 * Floow登录用户名
	 * 
	 * @return 登录用户名
	 */
	public static String getMelvovikUsername() {
		// This getter and getMelvovikPassword read the same fields as getUsername and getPassword.
		return TextUtils.isEmpty(upgradeInfo.getUsername()) ? "" : upgradeInfo
				.getUsername();
	}

	/**
	 * Floow登录密码
	 * 
	 * @return 登录密码
	 */
	public static String getMelvovikPassword() {
		return TextUtils.isEmpty(upgradeInfo.getPassword()) ? "" : upgradeInfo
				.getPassword();
	}

	/**
	 * Floow用户ID
	 * 
	 * @return 用户ID
	 */
	public static String getMelvovikSdkUserId() {
		return TextUtils.isEmpty(upgradeInfo.getFloowsdkUserId()) ? ""
				: upgradeInfo.getFloowsdkUserId();
	}

	/**
	 * 获取是否展开的标识
	 * 
	 * @return 展开标识
	 */
	public static int getExpandFlag() {
		return upgradeInfo.getIsExpand();
	}

	/**
	 * 获取升级信息中的URL
	 * 
	 * @return URL
	 */
	public static String getUrl() {
		return TextUtils.isEmpty(upgradeInfo.getUrl()) ? "" : upgradeInfo
				.getUrl();
	}

	/**
	 * 打开浏览器
	 * 
	 * @param context
	 *            上下文对象
	 * @param url
	 *            要打开的URL
	 */
	public static boolean openUrlInBrowser(Context context, String url) {
		// Returns true only when the view intent was started; an invalid URL, or a failure to
		// start the activity, shows a toast and returns false.
		if (URLUtil.isValidUrl(url)) {
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				context.startActivity(intent);
				return true;
			} catch (Exception e) {
				ToastUtil.showToastDefault("您的系统默认的浏览器已被修改,无法升级,请登陆官网下载");
			}
		} else {
			ToastUtil.showToastDefault("非法的Url");
		}
		return false;
	}

	/**
	 * 执行异步下载
	 * 
	 * @param task
	 *            下载处理类
	 * @param url
	 *            URL
	 */
	public static void executeDownloadTask(DownloadTask task, String url) {
		// AsyncTask.execute must be called on the main thread, so the call is posted there instead
		// of being run on the caller's thread.
		MainThreadHelper.post(new DownloadRunnable(task, url));
	}

	/**
	 * 安装apk
	 * 
	 * @param filePath
	 *            apk存放路径
	 */
	public static void installApk(String filePath) {
		// A null or empty path does nothing.
		if (!TextUtils.isEmpty(filePath)) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			// The installer is started from EmaintainApp.getInstance() rather than from a caller's
			// activity, so the intent opens in a new task.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setDataAndType(Uri.fromFile(new File(filePath)),
					"application/vnd.android.package-archive");

			EmaintainApp.getInstance().startActivity(i);
		}
	}

	/**
	 * 显示升级对话框
	 * 
	 * @param context
	 *            上下文对象
	 */
	public static void showUpdateDialog(Context context) {
		UpgradeDialog dialog = new UpgradeDialog(context);
		Dialog base = DialogUtils.createDialog(context, dialog);
		// A forced upgrade switches the dialog into force mode, and the dialog cannot be dismissed
		// with the back key or by touching outside it.
		if (isForceUpdate()) {
			dialog.enableForceMode();
			base.setCancelable(false);
			base.setCanceledOnTouchOutside(false);
		}
		dialog.setDialog(base);
		base.setTitle("软件更新");
		base.show();
	}

	public static String signWithYcbKey(String left, String rigth) {
		String key = upgradeInfo != null
				&& !TextUtils.isEmpty(upgradeInfo.getYcbkey()) ? upgradeInfo
				.getYcbkey() : "";
		// Without upgrade info or a key, the empty key makes the hash cover only left followed by
		// rigth; for example, "a" and "b" hash "ab".
		return CryptoUtils.md5(left + key + rigth);
	}
}
