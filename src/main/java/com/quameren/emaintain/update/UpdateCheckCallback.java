/*
 * Default UpgradeHandler for checkUpgrade: once upgrade info loads, it shows the update dialog
 * when the status flag is "1", and otherwise toasts that the app is already current.
 */
package com.quameren.emaintain.update;

import android.content.Context;

import com.quameren.emaintain.api.handler.UpgradeHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

final class UpdateCheckCallback extends UpgradeHandler {
	final Context context;

	UpdateCheckCallback(Context context) {
		this.context = context;
	}

	@Override
	protected void onUpgradeInfoLoaded() {
		if (UpdateManager.isUpgradeStatus()) {
			UpdateManager.showUpdateDialog(context);
		} else {
			ToastUtil.showToastDefault("已经是最新版本");
		}
	}

}
