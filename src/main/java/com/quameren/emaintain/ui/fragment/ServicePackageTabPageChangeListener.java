package com.quameren.emaintain.ui.fragment;

import android.support.v4.view.ViewPager;

class ServicePackageTabPageChangeListener implements ViewPager.OnPageChangeListener {
    ServicePackageTabPageChangeListener(ServicePackageFragment.TabPart host) {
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
        // The selected page is notified with its tab before currentPosition moves, so
        // currentPosition still holds the old page during onSelected.
        host.tabAdapter.getPage(i).onSelected(host.tabAdapter.getTab(i));
        host.currentPosition = i;
    }

    final ServicePackageFragment.TabPart host;
}
