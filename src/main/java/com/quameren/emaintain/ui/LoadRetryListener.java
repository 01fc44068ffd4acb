/*
 * Connects the error layout's retry action to the owner's loader.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class LoadRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final RecordOfConversionActivity.RecordOfConversionView owner;

    LoadRetryListener(RecordOfConversionActivity.RecordOfConversionView owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // A retry passes (false, false), so it differs from both refresh and load-more.
        owner.loadData(false, false);
    }
}
