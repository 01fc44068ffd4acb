/*
 * Handles the GPS prompt's button result: on the confirm button it opens the system location
 * settings and sets the manager's settingsOpened flag, and other buttons do nothing.
 */
package com.quameren.emaintain.data.location;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.utils.AppUtils;

class GpsSettingsListener extends CommonDialog.ClickCallbackAdapter {

	final LocationManager2 manager;

	GpsSettingsListener(LocationManager2 manager) {
		this.manager = manager;
	}

	@Override
	public void onResult(int which) {
		// 点击“去设置”
		if (which == CommonDialog.RESULT_OK) {
			AppUtils.openLocationSettings(EmaintainApp.getInstance());
			manager.setSettingsOpened(true);
		}
	}
}
