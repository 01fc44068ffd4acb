/*
 * Returns the BuildConfig.DEBUG flag, which is fixed when the app is built.
 */
package com.quameren.emaintain.utils;

import com.quameren.emaintain.BuildConfig;

/**
 * Whether this is a debug build (test-only controls show only then).
 */
public class DebugUtils {

	public static boolean isDebugMode() {
		return BuildConfig.DEBUG;
	}
}
