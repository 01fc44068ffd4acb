package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Submits the quick-registration form when the keyboard's Done action fires.
 */
class QuicklyRegistEditorListener implements TextView.OnEditorActionListener {

    final QuicklyRegistActivity.QuicklyLoginView owner;

    QuicklyRegistEditorListener(QuicklyRegistActivity.QuicklyLoginView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
            KeyEvent event) {
        boolean retValue = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.submit();
            // Returning true consumes Done. Every other action returns false and keeps its default
            // handling.
            retValue = true;
        }
        return retValue;
    }
}
