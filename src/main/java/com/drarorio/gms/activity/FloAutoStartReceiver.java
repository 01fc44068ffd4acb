/*
 * Callback invoked when a movement activity passes its threshold; the callback is also told
 * whether STILL was reported.
 */
package com.drarorio.gms.activity;

public interface FloAutoStartReceiver 
{
	public void onActivityDetected(boolean stillDetected);
}
