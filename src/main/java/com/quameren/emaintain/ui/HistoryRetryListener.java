/*
 * Retry action for the load-error layout. It shows the progress dialog and requests the history
 * list for carInfoId with "0" and "50", reusing the activity's loadCallback so the result goes
 * through the usual success and failure handling.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class HistoryRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final HistoryActivity activity;

    HistoryRetryListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadCallback.showProgressDialog(activity);
        ApiClient.SINGLETON.getMaintainHistoryList(activity.carInfoId, "0", "50", activity.loadCallback);
    }

}
