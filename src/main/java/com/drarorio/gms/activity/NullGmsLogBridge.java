/*
 * Fallback GmsLogBridge that sends every call to Android's Log at info level; deInitialize
 * installs it so logging after teardown still has a target.
 */
package com.drarorio.gms.activity;

import android.util.Log;

public class NullGmsLogBridge implements GmsLogBridge
{
	@Override
	public void simpleLog(int id, String message)
	{
		Log.i("NullGmsLogBridge", "simpleLog was called with: " + message);
	}

	@Override
	public void logcat(String LOG_TAG, String message)
	{
		Log.i(LOG_TAG, message);
	}

	@Override
	public void logcat(String LOG_TAG, String message, Exception exception)
	{
		Log.i(LOG_TAG, message, exception);
	}
}
