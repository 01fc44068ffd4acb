/*
 * Empties the machine number input field when its clear control is clicked, by setting its text to
 * the empty string.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

    final MachineNumberEditActivity.MachineNumberEditView machineNumberPage;

    ClearTextClickListener(MachineNumberEditActivity.MachineNumberEditView machineNumberPage) {
        this.machineNumberPage = machineNumberPage;
    }

    @Override
    public void onClick(View v) {
        machineNumberPage.activity.machineNumberEdit.setText("");
    }

}
