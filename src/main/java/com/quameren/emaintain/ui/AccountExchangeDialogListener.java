/*
 * Dialog callback for the account exchange page: when the dialog reports its OK button, it asks
 * the owning ExchangeView to request the exchange.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class AccountExchangeDialogListener extends CommonDialog.ClickCallbackAdapter {

    final AccountExchangeActivity.ExchangeView parent;
    
    AccountExchangeDialogListener(AccountExchangeActivity.ExchangeView parent) {
        this.parent = parent;
    }
    
    @Override
    public void onResult(int buttonType) {
        switch (buttonType) {
            // Only RESULT_OK requests the exchange, and other buttons do nothing here.
            case CommonDialog.RESULT_OK:
                parent.requestExchange();
                break;
        }
    }

}
