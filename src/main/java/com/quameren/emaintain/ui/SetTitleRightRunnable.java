package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

class SetTitleRightRunnable implements Runnable {
    final WebViewActivity.WebAppInterface this$1;
    final String val$btnTxt;
    final String val$url;

    SetTitleRightRunnable(final WebViewActivity.WebAppInterface webappinterface, String s, String url) {
        this$1 = webappinterface;
        val$btnTxt = s;
        val$url = url;
    }

    @Override
    public void run() {
        this$1.activity.titleRightTV.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(val$btnTxt)) {
            this$1.activity.titleRightTV.setVisibility(View.VISIBLE);
            this$1.activity.titleRightTV.setText(val$btnTxt);
            this$1.activity.titleRightTV.setOnClickListener(new TitleRightClickListener(this));
        }
    }
}
