/*
 * Sets up the right-hand title text button of WebViewActivity. The button is shown with btnTxt and
 * opens url on click, or it stays hidden when btnTxt is empty.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

class SetTitleRightRunnable implements Runnable {
    final WebViewActivity.WebAppInterface owner;
    final String btnTxt;
    final String url;

    SetTitleRightRunnable(final WebViewActivity.WebAppInterface owner, String btnTxt, String url) {
        this.owner = owner;
        this.btnTxt = btnTxt;
        this.url = url;
    }

    @Override
    public void run() {
        // Hiding first means an empty or null btnTxt always ends with the button gone, even if an
        // earlier call showed it.
        owner.activity.titleRightTV.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(btnTxt)) {
            owner.activity.titleRightTV.setVisibility(View.VISIBLE);
            owner.activity.titleRightTV.setText(btnTxt);
            owner.activity.titleRightTV.setOnClickListener(new TitleRightClickListener(this));
        }
    }
}
