package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * Takes no action on any result of the main-car warning dialog.
 */
class WarningDialogCallback extends CommonDialog.ClickCallbackAdapter {
    final CarportAdapter outer;

    WarningDialogCallback(CarportAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(int result) {
    }
}
