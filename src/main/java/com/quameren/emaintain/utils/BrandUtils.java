/*
 * Returns the brand string the device reports through Build.BRAND, unchanged.
 */
package com.quameren.emaintain.utils;

import android.os.Build;

/**
 * The phone's brand.
 */
public class BrandUtils {

	public static String getBrandName() {
		return Build.BRAND;
	}
}
