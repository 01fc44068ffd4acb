/*
 * Reloads the mall item detail when the load error layout's retry action fires.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class MallRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final MallDetailsActivity.MallDetailView mallDetailPage;

    MallRetryListener(MallDetailsActivity.MallDetailView mallDetailPage) {
        this.mallDetailPage = mallDetailPage;
    }

    @Override
    public void onRetry() {
        mallDetailPage.loadDetail();
    }

}
