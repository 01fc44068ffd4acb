/*
 * Connects the detail screen's load-error layout to a retry: each retry reloads the business
 * detail with loadDetail(false).
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class ErrorRetryListener implements CommLoadErrLayout.LoadErrorListener {
    final BussinessDetailActivity.DetailView detailView;

    ErrorRetryListener(BussinessDetailActivity.DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onRetry() {
        detailView.loadDetail(false);

    }

}
