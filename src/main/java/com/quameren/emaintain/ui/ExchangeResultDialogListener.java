package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.ExchangVochersCodeInfo;
import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * Closes the activity after the exchange result dialog, but only in one case.
 */
class ExchangeResultDialogListener extends CommonDialog.ClickCallbackAdapter {
    final ExchangeVochersActivity.VouchersView owner;
    final ExchangVochersCodeInfo info;

    ExchangeResultDialogListener(final ExchangeVochersActivity.VouchersView panel, final ExchangVochersCodeInfo param) {
        super();
        owner = panel;
        info = param;
    }

    @Override
    public void onResult(int j) {
        // Only result code 256 combined with flag 1 finishes; every other result leaves the screen
        // open.
        if (j == 256 && info.getFlag() == 1)
            owner.activity.finish();
    }
}
