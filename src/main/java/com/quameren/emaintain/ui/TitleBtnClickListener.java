/*
 * Click handler for a title-bar button described by a WebPageInfos.TitleBtnAction. It opens the
 * action URL, passed through UrlUtils.buildUrl, in a new WebViewActivity, unless login is required
 * and the user is not logged in.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.WebPageInfos;

class TitleBtnClickListener implements View.OnClickListener {
    final WebViewActivity.WebAppInterface owner;
    final WebPageInfos.TitleBtnAction action;

    TitleBtnClickListener(final WebViewActivity.WebAppInterface owner, WebPageInfos.TitleBtnAction action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Only isNeedLogin "1" demands a session; any other value opens the page directly.
        if ("1".equals(action.getIsNeedLogin()) && !UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog(owner.activity);
        } else {
            WebViewActivity.start(owner.activity, UrlUtils.buildUrl(action.getActionUrl()));
        }
    }
}
