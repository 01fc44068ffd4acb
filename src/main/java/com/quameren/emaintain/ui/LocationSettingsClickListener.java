/*
 * Opens a system settings screen for one row of the permission guide. Row 0 opens the location
 * source settings. Rows 1 to 4 build an explicit intent from a GuideItem packages entry, and other
 * indexes do nothing. Each intent is stored in the adapter's launchIntent before it starts, and if
 * no activity can handle it a toast asks the user to set it manually.
 */
package com.quameren.emaintain.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.LogUtil;

class LocationSettingsClickListener implements View.OnClickListener {
	private final int index;
	private final AuthorityActivity.GuideItem item;
	private final AuthorityActivity.GuideAdapter owner;

	LocationSettingsClickListener(AuthorityActivity.GuideAdapter owner, int index, AuthorityActivity.GuideItem item) {
		this.owner = owner;
		this.index = index;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		switch (index) {
		case 0:
			try{
			owner.launchIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			owner.activity.startActivity(owner.launchIntent);
			}catch(ActivityNotFoundException e){
				ToastUtil.showToastDefault("跳转失败,请手动设置");
			}
			break;
		case 1:
		case 2:
		case 3:
		case 4:
			try{
			owner.launchIntent = new Intent();
			// For example, index 2 reads packages.get(1): the text before the colon is used as the
			// package name and the text after it as the class name.
			owner.launchIntent.setClassName(item.packages.get(index-1).split(":")[0], item.packages.get(index-1).split(":")[1]);
			LogUtil.error("tp", "***********packageName====="+item.packages.get(index-1).split(":")[0]+"********classname=="+item.packages.get(index-1).split(":")[1]);
			owner.launchIntent.setData(Uri.parse("com.quameren.emaintain"));
			owner.activity.startActivity(owner.launchIntent);
			} catch (ActivityNotFoundException e) {
				ToastUtil.showToastDefault("跳转失败,请手动设置");
			}
			break;
		default:
			break;
		}
	}
}
