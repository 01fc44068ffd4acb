/*
 * Routes messages for the browser splash page: what 0 moves to the next page, what 1 to the guide
 * page, and any other value is ignored.
 */
package com.quameren.emaintain.ui;

import android.os.Handler;
import android.os.Message;

class BrowserSplashMessageHandler extends Handler {

    final SplashForBrowserActivity.SplashView browserSplashPage;

    BrowserSplashMessageHandler(SplashForBrowserActivity.SplashView page) {
        this.browserSplashPage = page;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                browserSplashPage.goNextPage();
                break;
            case 1:
                browserSplashPage.goGuidePage();
                break;
        }
    }
}
