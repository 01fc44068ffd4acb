/*
 * When retry is tapped on the load-error layout, reloads the standard service info for the
 * session's current car model.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class ServiceStandardRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final ServiceStandardActivity.ServiceStandardView owner;

    ServiceStandardRetryListener(ServiceStandardActivity.ServiceStandardView owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.requestServiceInfo(UserSessionManager.getModelId());
    }

}
