/*
 * Every method only writes one debug line through LogUtil under the Analytics tag. The aliases
 * route to onEvent, onPageStart or onPageEnd, so the same event gives the same line whichever name
 * is called.
 */
package com.quameren.emaintain.utils;

import android.content.Context;

import java.util.Map;

/**
 * 统计事件和页面：统计SDK在此没有上报接口，事件只记入调试日志
 */
public class Analytics {

	private static final String TAG = "Analytics";

	public static void onEvent(Context context, String eventId) {
		LogUtil.debug(TAG, "event " + eventId);
	}

	public static void recordEvent(Context context, String eventId) {
		onEvent(context, eventId);
	}

	public static void trackEvent(Context context, String eventId) {
		onEvent(context, eventId);
	}

	public static void trackEventWithParams(Context context, String eventId, Map<String, String> params) {
		// The params map is printed through its string form, and null prints as "null".
		LogUtil.debug(TAG, "event " + eventId + " " + params);
	}

	public static void onPageStart(Context context, String page) {
		LogUtil.debug(TAG, "page start " + page);
	}

	public static void trackPage(Context context, String page) {
		onPageStart(context, page);
	}

	public static void onPageStart(String page) {
		// The no-context form passes a null context; the page line does not use it.
		onPageStart(null, page);
	}

	public static void onPageEnd(String page) {
		LogUtil.debug(TAG, "page end " + page);
	}

	public static void onPageEnd(Context context, String page) {
		onPageEnd(page);
	}

	public static void onResume(Context context) {
		// context must not be null here, because its class name is logged.
		LogUtil.debug(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		LogUtil.debug(TAG, "pause " + context.getClass().getSimpleName());
	}
}
