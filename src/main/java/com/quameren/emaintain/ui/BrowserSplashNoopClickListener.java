/*
 * Click listener whose onClick does nothing, so an attached view takes taps with no effect; the
 * stored page reference is not used.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class BrowserSplashNoopClickListener implements View.OnClickListener {

    final SplashForBrowserActivity.SplashView browserSplashPage;

    BrowserSplashNoopClickListener(SplashForBrowserActivity.SplashView page) {
        this.browserSplashPage = page;
    }

    @Override
    public void onClick(View v) {
    }

}
