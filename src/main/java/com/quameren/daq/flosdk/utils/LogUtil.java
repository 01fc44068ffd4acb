/*
 * Wraps android.util.Log so that verbose and info output depends on the INFO flag, and debug, warn
 * and error output on DEBUG. Both flags are public mutable statics. It also logs the calling
 * method's file and name, and measures elapsed milliseconds between startTime and endTime using
 * one shared static timestamp.
 */
package com.quameren.daq.flosdk.utils;

import android.util.Log;

/**
 * the util to set log 
 */
public class LogUtil {
	private static final String TAG = "LogUtil";
	// set false if do not print log
	public static boolean INFO = true;
	public static boolean DEBUG = true;
	/**
	 * One timestamp for the whole process, so endTime always measures from the most recent
	 * startTime by any caller; it stays 0 until startTime runs.
	 */
	private static long start = 0;

	public static void v(String tag, String msg) {
		if (INFO) {
			Log.v(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (INFO) {
			Log.i(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (DEBUG) {
			Log.w(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (DEBUG) {
			Log.e(tag, msg);
		}
	}

	// print the calling method's file and name with msgLog
	public static void logMethod(Object msgLog) {
		if (DEBUG) {
			// Index 0 of a fresh Throwable's stack trace is logMethod itself, so index 1 is the
			// method that called it.
			StackTraceElement thisMthd = (new Throwable())
					.getStackTrace()[1];
			LogUtil.d("method", thisMthd.getFileName() + ":"
					+ thisMthd.getMethodName() + ":" + msgLog);
		}
	}

	public static void startTime(String tag, String msg) {
		d(tag, msg);
		// The timestamp is taken even when DEBUG is off, because only the log call is gated.
		start = System.currentTimeMillis();
	}

	public static void endTime(String tag, String msg) {
		// E.g. startTime at 1000 ms and endTime at 1250 ms logs "msg time:250".
		d(tag, msg + " time:" + (System.currentTimeMillis() - start));
	}

	public static void d(Object msg) {
		d(TAG, "" + msg);
	}
}
