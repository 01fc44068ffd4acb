/*
 * In the SlidingMenu.c_2 callback a(), calls maybeShowHongBao and notifyCurrentVisible on the
 * content fragment. It then records the left menu as not opened in HXPreferenceUtils.
 */
package com.quameren.emaintain.ui;

import com.easemob.applib.utils.HXPreferenceUtils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class HomeMenuCloseListener implements SlidingMenu.c_2 {

    final HomeActivity activity;

    HomeMenuCloseListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.maybeShowHongBao();
        activity.contentFragment.notifyCurrentVisible();
        HXPreferenceUtils.getInstance().setIsLeftOpened(false);
    }

}
