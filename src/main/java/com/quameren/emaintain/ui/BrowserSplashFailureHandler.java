/*
 * Reuses UpgradeHandler but replaces its toast with a call to the browser splash page's
 * checkUpdate, so the message text and status are discarded.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.UpgradeHandler;

class BrowserSplashFailureHandler extends UpgradeHandler {

    final SplashForBrowserActivity browserSplashPage;

    BrowserSplashFailureHandler(SplashForBrowserActivity page) {
        this.browserSplashPage = page;
    }

    @Override
    protected void showToast(String msg, int status) {
        browserSplashPage.checkUpdate();
    }
}
