package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.app.core.AppConstants;
import com.quameren.emaintain.utils.PreferenceHelper;

/**
 * 引导页最后一页的按钮：离开引导页
 */
class GuideDismissListener implements View.OnClickListener {

    final ViewPagerAdapter adapter;

    GuideDismissListener(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The guide has been seen: later starts go from the splash to the home screen.
        PreferenceHelper.getInstance().putBoolean(AppConstants.KEY_FIRST_START, false);
        adapter.launchMainScreen();
    }
}
