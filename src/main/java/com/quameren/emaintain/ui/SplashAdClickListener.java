/*
 * Turns a tap on the splash ad into a visit to the ad's web page, using the boot advertisement
 * read from SettingsPrefs.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.BootAdvertise;

/**
 * 类说明：广告加载监听
 */
class SplashAdClickListener implements View.OnClickListener {

    final SplashActivity.SplashView splashPage;

    SplashAdClickListener(SplashActivity.SplashView splashPage) {
        this.splashPage = splashPage;
    }

    @Override
    public void onClick(View v) {
        BootAdvertise bootAd = SettingsPrefs.getBootAdvertise();
        if (bootAd != null) {
            String url = bootAd.getEntityUrl();
            // Only turn type "3" with a non-empty URL acts; removing pending what-0 messages keeps
            // a queued step on the handler from running after this tap.
            if ("3".equals(bootAd.getAdTurnType()) && !TextUtils.isEmpty(url)) {
                splashPage.handler.removeMessages(0);
                // With a brand id, HomeActivity starts first, so it sits beneath the web page in
                // the back stack and shows when the user backs out.
                if (UserSessionManager.hasBrandId()) {
                    UserSessionManager.savePushEnabled(true);
                    splashPage.activity.startActivity(new Intent(splashPage.getContext(), HomeActivity.class));
                }
                Intent intent = new Intent(splashPage.activity, WebViewActivity.class);
                intent.putExtra("url", url);
                splashPage.activity.startActivity(intent);
                splashPage.activity.finish();
            }
        }
    }
}
