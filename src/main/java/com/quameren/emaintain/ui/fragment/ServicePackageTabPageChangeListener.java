package com.quameren.emaintain.ui.fragment;

import android.support.v4.view.ViewPager;

class ServicePackageTabPageChangeListener implements ViewPager.OnPageChangeListener {
    ServicePackageTabPageChangeListener(ServicePackageFragment.PackageTabsView host) {
        this.host = host;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The selected page gets its tab id before currentTab moves, so currentTab still holds
        // the old page while the page loads.
        host.pagerAdapter.getPageView(position).setTabId(host.pagerAdapter.getPageId(position));
        host.currentTab = position;
    }

    final ServicePackageFragment.PackageTabsView host;
}
