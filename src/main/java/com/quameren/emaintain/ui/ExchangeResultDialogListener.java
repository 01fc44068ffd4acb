/*
 * Closes the voucher exchange screen after the user answers the exchange result dialog, depending
 * on the result code and the flag in the exchange info.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.ExchangVochersCodeInfo;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class ExchangeResultDialogListener extends CommonDialog.ClickCallbackAdapter {
    final ExchangeVochersActivity.VouchersView owner;
    /**
     * The exchange result whose flag decides whether OK closes the screen.
     */
    final ExchangVochersCodeInfo info;

    ExchangeResultDialogListener(final ExchangeVochersActivity.VouchersView panel, final ExchangVochersCodeInfo codeInfo) {
        super();
        owner = panel;
        info = codeInfo;
    }

    @Override
    public void onResult(int resultCode) {
        // Only RESULT_OK combined with flag 1 finishes; every other result leaves the screen
        // open.
        if (resultCode == CommonDialog.RESULT_OK && info.getFlag() == 1)
            owner.activity.finish();
    }
}
