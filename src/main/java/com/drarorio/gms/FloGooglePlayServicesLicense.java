/*
 * Fetches the Play Services open-source license text and returns it either raw or as HTML with
 * special characters escaped and newlines turned into line-break tags.
 */
package com.drarorio.gms;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;

public class FloGooglePlayServicesLicense {
	public static String getRawLicense(Context context) {
		return GoogleApiAvailability.getInstance().getOpenSourceSoftwareLicenseInfo(context);
	}
	
	public static String getHtmlLicense(Context context) {
		// Escaping runs before the newline replacement so the inserted <br> tags are not escaped
		// themselves.
		return TextUtils.htmlEncode(getRawLicense(context))
				.replace("\n", "<br>");
	}
}
