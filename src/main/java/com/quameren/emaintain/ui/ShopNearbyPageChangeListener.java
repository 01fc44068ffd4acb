/*
 * When the tab pager selects a page, that page loads shops for the type id at the same index, so
 * pages and type ids must share index order; scroll callbacks are ignored.
 */
package com.quameren.emaintain.ui;

import android.support.v4.view.ViewPager;

/**
 * 切换页面事件
 */
class ShopNearbyPageChangeListener implements ViewPager.OnPageChangeListener {

	final ShopNearbyActivity.NearbyTabsView tabPage;

	ShopNearbyPageChangeListener(ShopNearbyActivity.NearbyTabsView tabPage) {
		this.tabPage = tabPage;
	}

    //更新标签状态信息
    @Override
    public void onPageSelected(int nSelect) {
        tabPage.pagerAdapter.getPage2(nSelect).loadShopType(tabPage.pagerAdapter.getTypeId(nSelect));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
