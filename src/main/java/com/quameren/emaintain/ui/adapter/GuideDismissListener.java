/*
 * Click listener for the guide's last page: every click calls the adapter's launchMainScreen, so
 * the work of leaving the guide lives in ViewPagerAdapter.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

/**
 * The last guide page's button leaves the guide for the main screen.
 */
class GuideDismissListener implements View.OnClickListener {

    final ViewPagerAdapter adapter;

    GuideDismissListener(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.launchMainScreen();
    }
}
