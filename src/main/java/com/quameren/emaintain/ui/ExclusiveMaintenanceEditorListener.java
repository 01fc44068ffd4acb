/*
 * Lets the keyboard's Done action submit the exclusive maintenance form and then hide the soft
 * keyboard for the mileage field.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quameren.emaintain.utils.InputUtils;

class ExclusiveMaintenanceEditorListener implements TextView.OnEditorActionListener {
    final ExclusiveMaintenanceActivity.ContentView owner;

    ExclusiveMaintenanceEditorListener(final ExclusiveMaintenanceActivity.ContentView contentView) {
        this.owner = contentView;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // Returning true consumes the event; other actions return false and keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.submit();
            // The keyboard is hidden only after submit has been called.
            InputUtils.hideSoftInput(owner.activity, owner.activity.totalMileageEdit);
            handled = true;
        }
        return handled;
    }
}
