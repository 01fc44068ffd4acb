/*
 * Plain bean pairing a display name with a package name, whose setters store values as given,
 * including null.
 */
package com.quameren.emaintain.data.model;

/**
 * 已安装的导航应用
 */
public class AppInfo {
	private String appName;
	private String packageName;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
