package com.quameren.emaintain.ui.fragment;

import android.support.v4.view.ViewPager;

class ServicePackageTabPageChangeListener implements ViewPager.OnPageChangeListener {
    ServicePackageTabPageChangeListener(ServicePackageFragment.PackageTabsView host) {
        this.host = host;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // The selected page gets its tab id before currentTab moves, so currentTab still holds
        // the old page while the page loads.
        host.pagerAdapter.getPageView(i).setTabId(host.pagerAdapter.getPageId(i));
        host.currentTab = i;
    }

    final ServicePackageFragment.PackageTabsView host;
}
