package com.quameren.emaintain.ui;

import android.content.Context;
import android.view.View;

import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.WebPageInfos;

class TitleBtnClickListener implements View.OnClickListener {
    final WebViewActivity.WebAppInterface this$1;
    final WebPageInfos.TitleBtnAction val$action;

    TitleBtnClickListener(final WebViewActivity.WebAppInterface webappinterface, WebPageInfos.TitleBtnAction titlebtnaction) {
        this$1 = webappinterface;
        val$action = titlebtnaction;
    }

    @Override
    public void onClick(View view) {
        if ("1".equals(val$action.getIsNeedLogin()) && !UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog((Context) this$1.activity);
        } else {
            WebViewActivity.start(this$1.activity, UrlUtils.buildUrl(val$action.getActionUrl()));
        }
    }
}
