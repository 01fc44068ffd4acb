package com.drarorio.sdk;

/**
 * A class that contains metadata about the SDK
 */
public class FloSDKMetadata {

	/**
	 * Returns the current version of the FloSDK
     */
	public static String getInternalVersionNumber() {
		// Fixed in code and logged with the build number whenever the broadcast receiver runs.
		return "1.19.8";
	}

	/**
	 * Returns the short current version of the FloSDK.
     */
	public static String getShortInternalVersionNumber(){
		// Returns the same string as the full version.
		return getInternalVersionNumber();
	}

	/**
	 * Returns the current build number
     */
	public static String getInternalBuildNumber() {
		// Fixed build number string reported with the version.
		return "2017033001";
	}

	/**
	 * Returns the bugsense API key for this build of the SDK.
     */
	public static String getBugsenseApi() {
		return "YOUR_BUGSENSE_API_KEY";
	}

}
