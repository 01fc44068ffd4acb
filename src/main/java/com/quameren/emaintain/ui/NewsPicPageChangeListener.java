/*
 * Keeps NewsPicActivity's page counter in step with the ViewPager; only page selection is handled,
 * the scroll callbacks are empty.
 */
package com.quameren.emaintain.ui;

import android.support.v4.view.ViewPager;

class NewsPicPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewsPicActivity activity;

    NewsPicPageChangeListener(NewsPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so the first picture shows as 1.
        activity.indexText.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
