/*
 * Static helpers that read telephony, build, package and display information and convert between
 * density units. All telephony queries go through one TelephonyManager fetched from the
 * application instance when the class loads, and most getters log what they read before returning
 * it. Cell id and area code come from whichever cell-location type the phone reports, with -1 when
 * neither applies. Display helpers read the DisplayMetrics of the given context's resources, and
 * the storage helpers choose a path by the external storage state.
 */
package com.quameren.emaintain.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quameren.emaintain.EmaintainApp;

public final class DeviceUtils {

	public static final String TAG = DeviceUtils.class.getSimpleName();

	/**
	 * Set during class loading, so EmaintainApp.getInstance() must already return the application
	 * before any DeviceUtils member is first used.
	 */
	public static final TelephonyManager telephonyManager = (TelephonyManager) EmaintainApp
			.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

	/**
	 * 
	 * @return true:SIM卡存在 false:不存在或未知
	 */
	public static final boolean hasSim() {
		// Any state other than absent or unknown, such as a locked SIM, counts as present.
		return !(TelephonyManager.SIM_STATE_ABSENT == telephonyManager
				.getSimState() ||
		TelephonyManager.SIM_STATE_UNKNOWN == telephonyManager.getSimState());
	}

	/**
	 * 系统版本号
	 */
	public static final String getSdkVersion() {
		final String returnValue = Build.VERSION.SDK;
		LogUtil.info(TAG, "VERSION.SDK->:" + returnValue);
		return returnValue;
	}

	/**
	 * 系统版本号INT类型
	 */
	public static final int getSdkInt() {
		final int returnValue = Build.VERSION.SDK_INT;
		LogUtil.info(TAG, "VERSION.SDK_INT->:" + returnValue);
		return returnValue;
	}

	/**
	 * 获取IMEI号，IMEI是唯一的设备ID
	 * 
	 * @return IMEI
	 */
	public static final String getImei() {
		String returnValue = telephonyManager.getDeviceId();
		LogUtil.error(TAG, "IMEI->:" + returnValue);
		// A reported id of 15 or more characters is cut to its first 15.
		if (!TextUtils.isEmpty(returnValue) && returnValue.length() >= 15) {
			returnValue = returnValue.substring(0, 15);
		} else if (returnValue == null
				|| TelephonyManager.PHONE_TYPE_CDMA != telephonyManager
						.getPhoneType() || returnValue.length() != 14) {
			// Reached for a null id, a non-CDMA phone, or a length other than 14, so only a
			// 14-character id on a CDMA phone is returned as reported.
			returnValue = "";
		}
		return returnValue;
	}

	/**
	 * GET 手机号
	 */
	public static final String getPhoneNumber() {
		final String returnValue = telephonyManager.getLine1Number();
		LogUtil.info(TAG, "mobileNum->:" + returnValue);
		return returnValue;
	}

	/**
	 * 获取设备的IMSI号，IMSI 是国际移动用户识别码的简称（International Mobile Subscriber
	 * Identification Number）
	 * 
	 * @return IMSI
	 */
	public static final String getImsi() {
		final String returnValue = telephonyManager.getSubscriberId();
		LogUtil.info(TAG, "IMSI->:" + returnValue);
		return returnValue;
	}

	/**
	 * 获取MNC
	 */
	public static final String getMnc() {
		final String imsi = getImsi();
		String mNC = null;
		if (!TextUtils.isEmpty(imsi)) {
			// Takes the two characters at indices 3 and 4, the ones right after the first three of
			// the IMSI.
			mNC = imsi.substring(3, 5);
		}
		LogUtil.info(TAG, "MNC->:" + mNC);
		return mNC;
	}

	/**
	 * 如果是GsmCellLocation 返回对应的cellId 如果是CdmaCellLocation 返回对应的baseStationId
	 * 
	 * @return cellid
	 */
	public static final int getCellId() {
		// Stays -1 when there is no cell location or it is neither a GSM nor a CDMA location.
		int cellId = -1;
		CellLocation cellLocation = telephonyManager.getCellLocation();

		if (cellLocation instanceof GsmCellLocation) {
			GsmCellLocation location = (GsmCellLocation) cellLocation;
			cellId = (location != null ? location.getCid() : -1);
		} else if (cellLocation instanceof CdmaCellLocation) {
			CdmaCellLocation location = (CdmaCellLocation) cellLocation;
			cellId = (location != null ? location.getBaseStationId() : -1);
		}

		LogUtil.info(TAG, "CELLID->:" + cellId);
		return cellId;
	}

	/**
	 * 如果是 GsmCellLocation 返回对应的lac 如果是 CdmaCellLocation 返回对应的
	 * networkId
	 * 
	 * @return lac
	 */
	public static final int getLac() {
		// As in getCellId, -1 means no location or an unrecognized type; for CDMA the network id
		// is returned here.
		int lac = -1;
		CellLocation cellLocation = telephonyManager.getCellLocation();
		if (cellLocation instanceof GsmCellLocation) {
			GsmCellLocation location = (GsmCellLocation) cellLocation;
			lac = (location != null ? location.getLac() : -1);
		} else if (cellLocation instanceof CdmaCellLocation) {
			CdmaCellLocation location = (CdmaCellLocation) cellLocation;
			lac = (location != null ? location.getNetworkId() : -1);
		}
		LogUtil.info(TAG, "LAC->:" + lac);
		return lac;
	}

	/**
	 * GET UA
	 */
	public static final String getUserAgent(final Context context) {
		// A WebView is built only to read the user agent string from its default settings.
		WebView wv = new WebView(context);
		wv.layout(0, 0, 0, 0);
		WebSettings ws = wv.getSettings();
		final String returnValue = ws.getUserAgentString();
		LogUtil.info(TAG, "UA->:" + returnValue);
		return returnValue;
	}

	/**
	 * 获取版本号
	 * 
	 * @return version name
	 */
	public static final String getVersionName() {
		// Stays null if the package lookup fails; the failure is logged.
		String versionName = null;
		PackageManager pm = EmaintainApp.getInstance().getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = pm
					.getPackageInfo(EmaintainApp.getInstance()
							.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			LogUtil.error(TAG, "VersionName->:" + versionName, e);
		}
		LogUtil.info(TAG, "VersionName->:" + versionName);
		return versionName;
	}


	// 转换为PX
	public static final int dpToPx(final Context context, final float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive values to the nearest integer: 3dp at
		// density 1.5 gives 4.5 + 0.5 = 5px.
		return (int) (dp * scale + 0.5f);
	}

	// 转换为DP
	public static final int pxToDp(final Context context, final float px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in the other direction: 5px at density 1.5 gives 3.33 + 0.5, which
		// truncates to 3dp.
		return (int) (px / scale + 0.5f);
	}

	// Peuso sp to px
	public static final int spToPx(final Context context, final float sp) {
		// Uses scaledDensity, which includes the user's font scale, unlike the density that dpToPx
		// uses.
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * scale + 0.5f);
	}

	// Peuso px to sp
	public static final int pxToSp(final Context context, final float px) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (px / scale + 0.5f);
	}

	/**
	 * Enable the hardware acceleration in the activity.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static final void enableHardwareAcceleration(final Activity activity) {
		// The comparison is strict, so the flag is set only on releases after HONEYCOMB, not on
		// HONEYCOMB itself.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
	}

	/**
	 * Get the screen with
	 * 
	 * @param context
	 *            the context of the gap
	 * @return the screen with
	 */
	public static final int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Get the screen height
	 * 
	 * @param context
	 *            the context of the gap
	 * @return the screen height
	 */
	public static final int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Get the content view height
	 * 
	 * @return the view size
	 */
	public static final int getContentHeight(Activity activity) {

		Rect frame = new Rect();
		// Returns the height of the window's visible display frame, reached through the content
		// view, not the height of the content view itself.
		activity.getWindow().findViewById(android.R.id.content)
				.getWindowVisibleDisplayFrame(frame);
		return frame.height();
	}

	/**
	 * Get the DPI.
	 * 
	 * @param context
	 *            the context of the gap
	 * @return the number of DPI
	 */
	public static final int getDensityDpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	/**
	 * Get the screen density.
	 * 
	 * @param context
	 *            the context of the gap
	 * @return the density
	 */
	public static final float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Get the display metrics.
	 * 
	 * @param context
	 *            the context of the gap
	 * @return the display metrics
	 */
	public static final DisplayMetrics getDisplayMetrics2(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	public static boolean isExternalStorageMounted() {
		  // Only MEDIA_MOUNTED counts; a read-only or any other state returns false.
		  if (Environment.getExternalStorageState().equals(
		    Environment.MEDIA_MOUNTED)) {
		   return true;
		  }
		  return false;
		 }

	static String getString3(Context context, int id_string) {
		return context.getResources().getString(id_string);
	}
	
	public static String getCacheDirectory() {
		// When mounted, returns the external storage root itself; otherwise it falls back to a
		// cache folder under the system root directory.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString();
		} else {
			return Environment.getRootDirectory() + "/cache";
		}
	}

}
