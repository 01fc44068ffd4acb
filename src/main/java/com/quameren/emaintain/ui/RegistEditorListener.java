/*
 * Submits the registration form when the keyboard's Done action fires.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegistEditorListener implements TextView.OnEditorActionListener {

    final RegistActivity.RegistView owner;

    RegistEditorListener(RegistActivity.RegistView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
            KeyEvent event) {
        boolean retValue = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.submitRegist();
            // Done is consumed. Any other action returns false and keeps its default handling.
            retValue = true;
        }
        return retValue;
    }
}
