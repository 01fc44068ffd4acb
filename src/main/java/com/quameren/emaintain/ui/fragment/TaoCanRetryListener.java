/*
 * Retry handler for the package fragment's error layout: each retry tap calls loadTaoCanData.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class TaoCanRetryListener implements CommLoadErrLayout.LoadErrorListener {
    final GasCardTaoCanFragment fragment;

    TaoCanRetryListener(GasCardTaoCanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
    	this.fragment.loadTaoCanData();
    }
}
