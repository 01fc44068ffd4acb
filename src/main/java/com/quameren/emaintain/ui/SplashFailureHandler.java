/*
 * Swaps UpgradeHandler's toast for the splash activity's checkUpdate, so the message and status
 * passed in are not shown.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.UpgradeHandler;

/**
 * 处理闪屏的监听器
 *
 */
class SplashFailureHandler extends UpgradeHandler {

    final SplashActivity splashPage;

    SplashFailureHandler(SplashActivity splashPage) {
        this.splashPage = splashPage;
    }

    @Override
    protected void showToast(String msg, int status) {
        splashPage.checkUpdate();
    }
}
