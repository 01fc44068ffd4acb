/*
 * Lets the keyboard confirm the engine entry on the plate query screen, the same as the confirm
 * button does.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final QueryTrefficOfPlateActivity activity;

    SearchEditorActionListener(QueryTrefficOfPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean retValue = false;
        // IME_NULL is included because a plain Enter key reports that id instead of an IME action.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_NULL) {
            activity.onEngineConfirm(v);
            // Matching actions are consumed. All others return false and keep their default
            // handling.
            retValue = true;
        }
        return retValue;
    }
}
