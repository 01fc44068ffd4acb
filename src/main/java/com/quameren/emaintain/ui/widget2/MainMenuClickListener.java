/*
 * Routes taps on the main menu's entries to the matching MainMenuContent action and records an
 * analytics event for most of them. The maintenance clock and main_menu_xiaofen_lay entries need a
 * signed-in user. Without one they show a login dialog and skip both the action and its event.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.utils.Analytics;

// 点击菜单，对应的点击事件
class MainMenuClickListener implements View.OnClickListener {

    final MainMenuContent menu;

    MainMenuClickListener(MainMenuContent menu) {
        this.menu = menu;
    }

    public void onClick(View v) {
        switch (v.getId()) {

            // 切换城市
            case R.id.main_menu_change_city:
                menu.selectCity();
                // Each event is tracked after its action runs.
                Analytics.trackEvent(menu.getContext(), "PullPageSelectCity");
                break;

            case R.id.main_menu_shop_lay:
                menu.openMyCollectedShop();
                Analytics.trackEvent(menu.getContext(), "PullPageMyStore");
                break;

                // 进入车辆违章缴费画面
            case R.id.main_menu_violation_lay:
                menu.openCarDetail();
                Analytics.trackEvent(menu.getContext(), "PullPageIllegalDisposal");
                break;

            case R.id.main_menu_maintainclock_lay:
                // The break inside the if leaves the switch, so nothing after the login prompt
                // runs.
                if(!UserSessionManager.isLoggedIn()) {
                    UserSessionManager.showLoginDialog(menu.getContext());
                    break;
                }
                menu.openMaintainClock();
                Analytics.trackEvent(menu.getContext(), "PullPageInspectionReminder");
                break;

            case R.id.main_menu_xiaofen_lay:
                if(!UserSessionManager.isLoggedIn()) {
                    UserSessionManager.showLoginDialog(menu.getContext());
                    break;
                }
                // This entry opens the same maintenance clock screen as the one above but records
                // no analytics event.
                menu.openMaintainClock();
                break;

            // 进入ABOUT US画面
            case R.id.main_menu_version_lay:
                // The about-us entry needs no login and records no event; ids not listed here are
                // ignored.
                menu.openAboutUs();
                break;
        }
    }
}
