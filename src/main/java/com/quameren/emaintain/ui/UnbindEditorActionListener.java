/*
 * Submits the change-mobile form when the keyboard's Done action fires, returning true only then
 * so other editor actions keep their default handling.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 类说明：修改手机号回调
 */
class UnbindEditorActionListener implements TextView.OnEditorActionListener {

    final UnbindActivity.UnbindView unbindPage;

    UnbindEditorActionListener(UnbindActivity.UnbindView unbindPage) {
        this.unbindPage = unbindPage;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean done = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            unbindPage.submitUnbind();
            done = true;
        }
        return done;
    }
}
