/*
 * Answers the splash permission dialog: confirming opens the app's system settings and then
 * notifies the activity, while cancelling continues with initApp.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.utils.PermissionUtil;

/**
 * 类说明：回调
 */
class SplashDialogCallback extends CommonDialog.ClickCallbackAdapter {

    final SplashActivity splashPage;

    SplashDialogCallback(SplashActivity splashPage) {
        this.splashPage = splashPage;
    }

    @Override
    public void onResult(int retCode) {
        // Only RESULT_OK opens app settings. Other codes do nothing here.
        if (retCode == CommonDialog.RESULT_OK) {
            PermissionUtil.openAppSettings(splashPage);
            splashPage.onSettingsOpened();
        }
    }

    @Override
    public void onCancel(Object tag) {
        // Cancelling goes on with initApp without opening settings.
        splashPage.initApp();
    }
}
