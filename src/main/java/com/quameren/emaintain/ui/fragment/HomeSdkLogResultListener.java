/*
 * Listens for a flosdk call result. Success is ignored, and failure only writes the error message
 * to the Android error log under the tag tp.
 */
package com.quameren.emaintain.ui.fragment;

import android.util.Log;

import com.quameren.daq.flosdk.callbacks.CstResultListener;
import com.quameren.daq.flosdk.exception.CstException;

class HomeSdkLogResultListener implements CstResultListener
{
	final HomeContentFragment homeFragment;

	HomeSdkLogResultListener(HomeContentFragment fragment)
	{
		homeFragment = fragment;
	}

	@Override
	public void onSuccess(Object obj)
	{
	}

	@Override
	public void onFailure(CstException e)
	{
		Log.e("tp", "e=============" + e.getErrorMessage());
	}
}
