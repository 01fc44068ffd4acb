package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class ServicePackageRefreshListener implements XListView.a_2 {
    ServicePackageRefreshListener(ServicePackageFragment.ListPart host) {
        this.host = host;
    }

    /**
     * a() and b() each call loadData with one flag true, in opposite positions.
     */
    @Override
    public void a() {
        host.loadData(false, true);
    }

    @Override
    public void b() {
        host.loadData(true, false);
    }

    final ServicePackageFragment.ListPart host;
}
