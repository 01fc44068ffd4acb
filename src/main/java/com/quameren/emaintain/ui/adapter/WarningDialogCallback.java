/*
 * Callback for the main-car warning dialog; onResult ignores every result, so the dialog changes
 * no data.
 */
package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class WarningDialogCallback extends CommonDialog.ClickCallbackAdapter {
    final CarportAdapter adapter;

    WarningDialogCallback(CarportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(int result) {
    }
}
