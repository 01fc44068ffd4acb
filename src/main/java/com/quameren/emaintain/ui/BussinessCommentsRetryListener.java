/*
 * Reloads the comments view with loadData(false, false) when the user taps retry on the load-error
 * layout.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class BussinessCommentsRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final BussinessCommentsActivity.CommentsView owner;

    BussinessCommentsRetryListener(BussinessCommentsActivity.CommentsView owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.loadData(false, false);
    }
}
