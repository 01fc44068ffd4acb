/*
 * Lets the keyboard's Done action save the owner name on the owner edit screen. Returning true for
 * Done marks the action as consumed, so the keyboard's own handling for it is skipped.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CarOwnerEditorActionListener implements TextView.OnEditorActionListener {
    final CarOwnerEditActivity.OwnerEditLayout owner;

    CarOwnerEditorActionListener(CarOwnerEditActivity.OwnerEditLayout layout) {
        this.owner = layout;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other keyboard actions return false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.owner.activity.saveOwnerName();
            return true;
        }
        return false;
    }
}
