/*
 * Forwards clicks to the exchange view and acts only when the clicked view is that view's exchange
 * button, which then runs confirmExchange.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class AccountExchangeClickListener implements View.OnClickListener {
    final AccountExchangeActivity.ExchangeView host;

    AccountExchangeClickListener(AccountExchangeActivity.ExchangeView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (v == this.host.exchangeButton) {
            this.host.confirmExchange();
        }
    }
}
