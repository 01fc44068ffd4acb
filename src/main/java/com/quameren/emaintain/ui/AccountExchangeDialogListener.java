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
            // Only button type 256 requests the exchange, and other buttons do nothing here.
            case 256:
                parent.requestExchange();
                break;
        }
    }

}
