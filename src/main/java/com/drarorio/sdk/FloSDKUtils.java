package com.drarorio.sdk;

/**
 * Utility class for the SDK.
 *
 * Contains methods to retrieve the URL endpoints.
 *
 */
public class FloSDKUtils {

	/**
	 * return the Dev Flo Api URL
	 *
	 * @return dev url string
	 */
    public static String getDevUrl()
    {
        return "https://api.dev.example";
    }

	/**
	 *  return the Flo Api URL used for the production setting
	 * @return prod url string
	 */
	public static String getProdUrl()
    {
        return "https://api.dev.example";
    }
}
