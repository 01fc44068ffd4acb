/*
 * Keeps one shared record of the app's live activities and of the one last resumed. Every method
 * is synchronized on the single instance, so calls from different threads see one consistent list.
 */
package com.quameren.emaintain.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities (from their creation to their destruction) and the one last
 * resumed, as BaseActivityManager reports them.
 */
public class ActivityTracker {

	private static ActivityTracker instance;

	private final List<Activity> activities = new ArrayList<Activity>();
	private Activity resumedActivity;

	private ActivityTracker() {
	}

	public static synchronized ActivityTracker getInstance(Context context) {
		if (instance == null) {
			instance = new ActivityTracker();
		}
		return instance;
	}

	public synchronized void onActivityCreated(Activity activity) {
		// Nothing prevents duplicates, and remove takes out only the first match.
		activities.add(activity);
	}

	public synchronized void onActivityResumed(Activity activity) {
		resumedActivity = activity;
	}

	public synchronized void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
		// The resumed activity is cleared only when it is the one being destroyed.
		if (resumedActivity == activity) {
			resumedActivity = null;
		}
	}
}
