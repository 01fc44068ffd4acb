package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class ServicePackageRefreshListener implements XListView.a_2 {
    ServicePackageRefreshListener(ServicePackageFragment.PackageListPage host) {
        this.host = host;
    }

    /**
     * a() and b() each call loadData with one flag true, in opposite positions.
     */
    @Override
    public void a() {
        host.refresh(false, true);
    }

    @Override
    public void b() {
        host.refresh(true, false);
    }

    final ServicePackageFragment.PackageListPage host;
}
