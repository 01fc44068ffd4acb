/*
 * One click listener for the top menu, which picks the action by view id.
 */
package com.quameren.emaintain.ui.cv;

import android.view.View;

import com.quameren.emaintain.R;

// 顶部菜单的点击事件
class MainMenuClickListener implements View.OnClickListener {
    final MainTopMenuContent menu;

    MainMenuClickListener(MainTopMenuContent menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed do nothing. The violation root calls refreshHeader and does not open a
        // screen.
        switch (v.getId()) {
            case R.id.main_menu_clock_root:
                menu.openMaintainClock();
                break;
            case R.id.main_menu_violation_root:
                menu.refreshHeader();
                break;
            case R.id.main_menu_city:
                menu.selectCity();
                break;
        }
    }
}
