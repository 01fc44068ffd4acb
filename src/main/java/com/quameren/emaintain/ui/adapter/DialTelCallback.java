package com.quameren.emaintain.ui.adapter;

import android.content.Intent;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.utils.PhoneIntents;

/**
 * Result handler for the call confirmation dialog.
 */
class DialTelCallback extends CommonDialog.ClickCallbackAdapter {
    final CallShopClickListener outer;
    final CommonDialog dialog;

    DialTelCallback(CallShopClickListener outer, CommonDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onResult(int result) {
        // 256 starts the dial intent with the shop's number, 1024 cancels the dialog, and any
        // other result does nothing.
        if (result == 256) {
            Intent intent = PhoneIntents.dialIntent(outer.shop.getBusinessTel());
            outer.outer.context.startActivity(intent);
        }
        if (result == 1024) {
            dialog.cancel();
        }
    }
}
