/*
 * Queries ActivityManager and PackageManager. It finds this process or a named one by pid, kills
 * or restarts it, counts a package's activities in a running task, and lists which navigation
 * packages are installed. findPid is the shared look-up behind isProcessRunning and killProcess.
 * restartApp calls killProcess only after it has scheduled its own relaunch.
 */
package com.quameren.emaintain.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import com.quameren.emaintain.data.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process, task and package look-ups.
 */
public final class PackageUtil {

	/** Map apps that navigation can hand a route to. */
	private static final String[] NAVIGATION_PACKAGES = { "com.baidu.BaiduMap", "com.autonavi.minimap" };

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * The name of the process this code runs in, or null when the system does not list it.
	 */
	public static String getCurrentProcessName(Context context) {
		// Matches this process's pid against the running list, so the right name comes back even
		// when the app runs several processes.
		int pid = Process.myPid();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// The system may return null here, which falls through to the null result.
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		}
		return null;
	}

	public static boolean isProcessRunning(Context context, String processName) {
		return findPid(context, processName) != 0;
	}

	/**
	 * 0 means not found, and callers test for it. Only the first process with the name is
	 * returned.
	 */
	private static int findPid(Context context, String processName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				// processName is the receiver of equals, so a null name throws, while an entry
				// with a null name simply does not match.
				if (processName.equals(info.processName)) {
					return info.pid;
				}
			}
		}
		return 0;
	}

	public static void killProcess(Context context, String processName) {
		int pid = findPid(context, processName);
		// With no matching process, nothing is killed.
		if (pid != 0) {
			Process.killProcess(pid);
		}
	}

	/**
	 * Starts the launch activity again a moment from now, then ends the process.
	 */
	public static void restartApp(Context context, String processName, Class<?> launchActivity) {
		Intent intent = new Intent(context, launchActivity);
		// CLEAR_TASK together with NEW_TASK starts the launch activity in a fresh task with any
		// old activities removed.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The alarm must be set before the kill, because once the process ends nothing here can
		// schedule the relaunch. RTC uses wall-clock time and does not wake a sleeping device.
		// Example: called at 1000 ms, the launch is due at 1500 ms.
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 500, pending);
		killProcess(context, processName);
	}

	/**
	 * Number of activities in the task whose base activity belongs to the package, 0 when there
	 * is none.
	 */
	public static int getTaskActivityCount(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first ten tasks the system reports are searched, and the first whose base
		// activity is in the package gives the count.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
		if (tasks != null) {
			for (ActivityManager.RunningTaskInfo task : tasks) {
				if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
					return task.numActivities;
				}
			}
		}
		return 0;
	}

	/**
	 * The installed map apps that can navigate.
	 */
	public static List<AppInfo> getNavigationApps(Context context) {
		List<AppInfo> apps = new ArrayList<AppInfo>();
		PackageManager pm = context.getPackageManager();
		// The result keeps the array's order and holds only the installed packages.
		for (String packageName : NAVIGATION_PACKAGES) {
			try {
				PackageInfo info = pm.getPackageInfo(packageName, 0);
				AppInfo app = new AppInfo();
				app.setPackageName(packageName);
				// The label is the name shown to the user, loaded through the PackageManager.
				app.setAppName(String.valueOf(info.applicationInfo.loadLabel(pm)));
				apps.add(app);
			} catch (PackageManager.NameNotFoundException e) {
				// not installed
			}
		}
		return apps;
	}
}
