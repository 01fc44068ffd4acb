/*
 * Click handler for the right title button set up by SetTitleRightRunnable. It reads that
 * runnable's owner and url, and unlike TitleBtnClickListener it always requires a logged-in user
 * before opening the built URL in WebViewActivity.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;

class TitleRightClickListener implements View.OnClickListener {
    final SetTitleRightRunnable runnable;

    TitleRightClickListener(final SetTitleRightRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        if (UserSessionManager.isLoggedIn()) {
            WebViewActivity.start(runnable.owner.activity, UrlUtils.buildUrl(runnable.url));
        } else {
            UserSessionManager.showLoginDialog(runnable.owner.activity);
        }
    }
}
