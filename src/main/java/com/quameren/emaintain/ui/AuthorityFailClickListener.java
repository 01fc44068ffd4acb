/*
 * Click listener that only shows a toast saying the jump failed and the setting must be made by
 * hand.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.ui.dialog.ToastUtil;

class AuthorityFailClickListener implements View.OnClickListener {

    final AuthorityActivity.GuideAdapter guideAdapter;

    AuthorityFailClickListener(AuthorityActivity.GuideAdapter adapter) {
        guideAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToastDefault("跳转失败,请手动设置");
    }
}
