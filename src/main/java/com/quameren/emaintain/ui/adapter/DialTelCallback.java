package com.quameren.emaintain.ui.adapter;

import android.content.Intent;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.utils.PhoneIntents;

/**
 * Result handler for the call confirmation dialog.
 */
class DialTelCallback extends CommonDialog.ClickCallbackAdapter {
    final CallShopClickListener listener;
    final CommonDialog dialog;

    DialTelCallback(CallShopClickListener listener, CommonDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onResult(int result) {
        // RESULT_OK starts the dial intent with the shop's number, RESULT_CLOSE cancels the dialog,
        // and any other result does nothing.
        if (result == CommonDialog.RESULT_OK) {
            Intent intent = PhoneIntents.dialIntent(listener.shop.getBusinessTel());
            listener.adapter.context.startActivity(intent);
        }
        if (result == CommonDialog.RESULT_CLOSE) {
            dialog.cancel();
        }
    }
}
