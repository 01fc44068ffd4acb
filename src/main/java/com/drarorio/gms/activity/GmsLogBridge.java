/*
 * Logging interface the detection code writes through: simpleLog takes a numeric id, and logcat
 * takes a tag, a message and an optional exception.
 */
package com.drarorio.gms.activity;

public interface GmsLogBridge
{
	public void simpleLog(int id, String message);
	public void logcat(String LOG_TAG, String message, Exception e);
	void logcat(String LOG_TAG, String message);
}
