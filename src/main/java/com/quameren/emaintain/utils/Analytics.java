package com.quameren.emaintain.utils;

import android.content.Context;

import java.util.Map;

/**
 * The app's analytics calls (pages, events). The analytics SDKs (Umeng, TalkingData) are stand-ins
 * here that send nothing, so each call is written to the app log.
 */
public final class Analytics {

	private static final String TAG = "Analytics";

	private Analytics() {
	}

	public static void onPageStart(String page) {
		LogUtil.debug(TAG, "page start: " + page);
	}

	public static void onPageStart(Context context, String page) {
		onPageStart(page);
	}

	public static void onPageEnd(String page) {
		LogUtil.debug(TAG, "page end: " + page);
	}

	public static void onPageEnd(Context context, String page) {
		onPageEnd(page);
	}

	public static void onResume(Context context) {
		LogUtil.debug(TAG, "resume: " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		LogUtil.debug(TAG, "pause: " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String event) {
		LogUtil.debug(TAG, "event: " + event);
	}

	public static void onEvent(Context context, String event, Map<String, String> params) {
		LogUtil.debug(TAG, "event: " + event + " " + params);
	}

	public static void recordEvent(Context context, String event) {
		onEvent(context, event);
	}

	public static void trackEvent(Context context, String event) {
		onEvent(context, event);
	}

	public static void trackEventWithParams(Context context, String event, Map<String, String> params) {
		onEvent(context, event, params);
	}

	public static void trackPage(Context context, String page) {
		LogUtil.debug(TAG, "page: " + page);
	}
}
