/*
 * When the user settles on a news category page, records it as current, gives that page its
 * category id and starts loading its news. Scroll callbacks are ignored.
 */
package com.quameren.emaintain.ui.fragment;

import android.support.v4.view.ViewPager;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewsListFragment.NewsTopFrame owner;

    NewsPageChangeListener(NewsListFragment.NewsTopFrame owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        owner.currentPage = pos;
        NewsListFragment.NewsPageView pageView = owner.pagerAdapter.getPage(pos);
        pageView.setInformationId(owner.pagerAdapter.getInformationId(pos));
        // Reloads on every selection, including a return to a page that was already loaded.
        pageView.loadNews(false, false);
    }
}
