/*
 * Drives splash navigation by message code. what 0 asks the activity for missing permissions or,
 * when all are granted, enters the main page. what 1 enters the guide, and other codes are
 * ignored.
 */
package com.quameren.emaintain.ui;

import android.os.Handler;
import android.os.Message;

import com.quameren.emaintain.utils.PermissionUtil;

/**
 * 类说明：闪屏切换页面处理信息
 */
class SplashMessageHandler extends Handler {

    final SplashActivity.SplashView splashPage;

    SplashMessageHandler(SplashActivity.SplashView page) {
        this.splashPage = page;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Permissions are checked when the message arrives, not when it was sent.
                if (!PermissionUtil.hasAllPermissions(splashPage.activity)) {
                    splashPage.activity.requestPermissions();
                } else {
                    splashPage.enterMain();
                }
                break;
            case 1:
                splashPage.enterGuide();
                break;
        }
    }
}
