/*
 * Attempts login when the keyboard's Send action fires or an Enter key event arrives, and returns
 * true only then.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SubmitOnEnterListener implements TextView.OnEditorActionListener {

    final LoginWithIdentifyCodeActivity.IdentifyCodeLoginView identifyCodePage;

    SubmitOnEnterListener(LoginWithIdentifyCodeActivity.IdentifyCodeLoginView identifyCodePage) {
        this.identifyCodePage = identifyCodePage;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id,
            KeyEvent keyEvent) {
        boolean handled = false;
        // && binds tighter than ||, so the null check guards only getKeyCode, and a Send action
        // with a null event still logs in.
        if (id == EditorInfo.IME_ACTION_SEND
                || keyEvent != null
                && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            identifyCodePage.attemptLogin();
            handled = true;
        }
        return handled;
    }

}
