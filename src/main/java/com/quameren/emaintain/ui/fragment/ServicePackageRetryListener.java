/*
 * Retries loading a package tab's list after an error by calling refresh with both flags false,
 * unlike pull-to-refresh and load-more.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class ServicePackageRetryListener implements CommLoadErrLayout.LoadErrorListener {
    ServicePackageRetryListener(ServicePackageFragment.PackageListPage host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        host.refresh(false, false);
    }

    final ServicePackageFragment.PackageListPage host;
}
