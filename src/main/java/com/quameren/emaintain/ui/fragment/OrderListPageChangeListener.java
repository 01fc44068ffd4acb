/*
 * Tracks which order tab is shown. On each page selection the ViewPager's new position is stored
 * in the fragment's selectedTab, while scroll progress and scroll state changes are ignored.
 */
package com.quameren.emaintain.ui.fragment;

import android.support.v4.view.ViewPager;

class OrderListPageChangeListener implements ViewPager.OnPageChangeListener {
    final GasCardOrderListFragment fragment;

    OrderListPageChangeListener(GasCardOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    	this.fragment.selectedTab = position;
    }
}
