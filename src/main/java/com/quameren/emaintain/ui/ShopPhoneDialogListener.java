package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.utils.PhoneIntents;

/**
 * Button callback for the shop phone dialog. Result codes other than RESULT_OK and RESULT_CLOSE do
 * nothing.
 */
class ShopPhoneDialogListener extends CommonDialog.ClickCallbackAdapter {

    final NewShopDetailClickListener shopListener;
    final CommonDialog dialog;

    ShopPhoneDialogListener(NewShopDetailClickListener listener, CommonDialog dialog) {
        shopListener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onResult(int resultCode) {
        // RESULT_OK starts the call, RESULT_CLOSE closes the dialog
        if (resultCode == CommonDialog.RESULT_OK) {
            // The number is read from the shop again at click time, not taken from the dialog
            // text.
            shopListener.detailView.activity.startActivity(PhoneIntents.dialIntent(shopListener.detailView.activity.shop.getBusinessTel()));
        }
        if (resultCode == CommonDialog.RESULT_CLOSE) {
            dialog.cancel();
        }
    }
}
