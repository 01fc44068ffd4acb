/*
 * Base for the app's activities that reports lifecycle points to the application object,
 * ActivityTracker and Analytics. Creation registers the activity, finish passes its simple class
 * name on, and resume and pause bracket an analytics page under that same name.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.utils.ActivityTracker;
import com.quameren.emaintain.utils.Analytics;

public abstract class BaseActivityManager extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EmaintainApp.getInstance().registerActivity(this);
		ActivityTracker.getInstance((Context) this).onActivityCreated(this);
	}

	@Override
	public void finish() {
		super.finish();
		EmaintainApp.getInstance().finishActivity(this.getClass().getSimpleName());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        // onPageStart and onPageEnd receive the same simple class name, pairing each resume with
        // the pause that follows it.
        Analytics.onPageStart(this.getClass().getSimpleName());
        Analytics.onResume(this);
        ActivityTracker.getInstance((Context) this).onActivityResumed(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPageEnd(this.getClass().getSimpleName());
		Analytics.onPause(this);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityTracker.getInstance((Context) this).onActivityDestroyed(this);
	}
}
