/*
 * Retries a failed load from the error layout by calling loadData(false) on the fragment.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class NotNeedHandleRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final NotNeedHandleFragment owner;

    NotNeedHandleRetryListener(NotNeedHandleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.loadData(false);
    }
}
