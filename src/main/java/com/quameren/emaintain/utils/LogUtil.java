/*
 * Puts every android.util.Log call, plus stack-trace and stdout printing, behind one static flag
 * that starts false. setDebug changes it for the whole process. The many short methods are aliases
 * that forward to debug or error.
 */
package com.quameren.emaintain.utils;

import android.util.Log;

/**
 * App log switch: every call logs only while debug is on (EmaintainApp.setLogEnabled).
 */
public final class LogUtil {

	private static boolean debug = false;

	public static void setDebug(boolean isDebug) {
		debug = isDebug;
	}

	public static boolean isLoggable() {
		return debug;
	}

	public static void debug(String tag, String msg) {
		if (debug) {
			Log.d(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		debug(tag, msg);
	}

	public static void log(String tag, String msg) {
		debug(tag, msg);
	}

	public static void info(String tag, String msg) {
		if (debug) {
			Log.i(tag, msg);
		}
	}

	public static void warn(String tag, Throwable tr) {
		if (debug) {
			Log.w(tag, tr);
		}
	}

	public static void error(String tag, String msg) {
		if (debug) {
			Log.e(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		error(tag, msg);
	}

	public static void error(String tag, Throwable tr) {
		if (debug) {
			// The throwable's message becomes the log text, and Log.e appends its stack trace.
			Log.e(tag, tr.getMessage(), tr);
		}
	}

	public static void error(String tag, String msg, Throwable tr) {
		if (debug) {
			Log.e(tag, msg, tr);
		}
	}

	public static void logException(String tag, Throwable tr) {
		error(tag, tr);
	}

	public static void logStackTrace(Throwable tr) {
		if (debug) {
			// Writes through printStackTrace to System.err, not under a log tag.
			tr.printStackTrace();
		}
	}

	public static void printToStdout(String tag, String msg) {
		if (debug) {
			// Writes tag, colon and message to System.out instead of going through Log.
			System.out.println(tag + ": " + msg);
		}
	}
}
