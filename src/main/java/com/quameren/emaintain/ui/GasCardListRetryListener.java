/*
 * Retries the gas card list load from the error layout, calling loadPage with the same flags as
 * neither a refresh nor a load-more.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class GasCardListRetryListener implements CommLoadErrLayout.LoadErrorListener {
    final GasCardListsActivity.ListContentView owner;

    GasCardListRetryListener(final GasCardListsActivity.ListContentView listContentView) {
        this.owner = listContentView;
    }

    @Override
    public void onRetry() {
        owner.loadPage(false, false);
    }
}
