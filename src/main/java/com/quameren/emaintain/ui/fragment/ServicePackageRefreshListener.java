package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class ServicePackageRefreshListener implements XListView.IXListViewListener {
    ServicePackageRefreshListener(ServicePackageFragment.PackageListPage host) {
        this.host = host;
    }

    /**
     * onRefresh() and onLoadMore() each call loadData with one flag true, in opposite positions.
     */
    @Override
    public void onRefresh() {
        host.refresh(false, true);
    }

    @Override
    public void onLoadMore() {
        host.refresh(true, false);
    }

    final ServicePackageFragment.PackageListPage host;
}
