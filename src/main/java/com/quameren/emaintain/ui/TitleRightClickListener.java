package com.quameren.emaintain.ui;

import android.content.Context;
import android.view.View;

import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;

class TitleRightClickListener implements View.OnClickListener {
    final SetTitleRightRunnable this$2;

    TitleRightClickListener(final SetTitleRightRunnable setTitleRightRunnable) {
        this$2 = setTitleRightRunnable;
    }

    @Override
    public void onClick(View view) {
        if (UserSessionManager.isLoggedIn()) {
            WebViewActivity.start(this$2.this$1.activity, UrlUtils.buildUrl(this$2.val$url));
        } else {
            UserSessionManager.showLoginDialog((Context) this$2.this$1.activity);
        }
    }
}
