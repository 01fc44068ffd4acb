/*
 * Submits the machine number when the keyboard's Done action fires. It returns true only in that
 * case, so other editor actions keep their default handling.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class MachineNumberSubmitListener implements TextView.OnEditorActionListener {

    final MachineNumberEditActivity.MachineNumberEditView machineNumberPage;

    MachineNumberSubmitListener(MachineNumberEditActivity.MachineNumberEditView machineNumberPage) {
        this.machineNumberPage = machineNumberPage;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
            KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            machineNumberPage.activity.submit();
            return true;
        }
        return false;
    }

}
