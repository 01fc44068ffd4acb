/*
 * In the SlidingMenu.e_2 callback a(), logs the PullPage event and refreshes the left menu
 * fragment. It then records the left menu as opened, the flag that HomeMenuCloseListener clears.
 */
package com.quameren.emaintain.ui;

import com.easemob.applib.utils.HXPreferenceUtils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import com.quameren.emaintain.utils.Analytics;

class HomeMenuOpenListener implements SlidingMenu.e_2 {

    final HomeActivity activity;

    HomeMenuOpenListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Analytics.onEvent(activity.getBaseContext(), "PullPage");
        activity.leftMenuFragment.refresh();
        HXPreferenceUtils.getInstance().setIsLeftOpened(true);
    }

}
