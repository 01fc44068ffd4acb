/*
 * Lets the keyboard's Done action submit the report form, the same as the submit button.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class InformEditorActionListener implements TextView.OnEditorActionListener {
    final BussinessInformActivity.InformView informView;

    InformEditorActionListener(BussinessInformActivity.InformView informView) {
        this.informView = informView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes Done. Any other action returns false, so the default editor
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            informView.submit();
            return true;
        }
        return false;
    }

}
