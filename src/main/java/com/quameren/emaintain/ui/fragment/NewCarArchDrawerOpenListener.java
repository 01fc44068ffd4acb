/*
 * When the drawer opens, the count panel becomes clickable and the map does not, so the open
 * drawer takes taps instead of the map. The arrow switches to the pull-up image and the drawer
 * margin is adjusted.
 */
package com.quameren.emaintain.ui.fragment;

import android.widget.SlidingDrawer;

import com.quameren.emaintain.R;

/**
 * 抽屉打开监听器
 */
class NewCarArchDrawerOpenListener implements
        SlidingDrawer.OnDrawerOpenListener {

    final NewCarArchHomeFragment.CarArchView controller;

    NewCarArchDrawerOpenListener(NewCarArchHomeFragment.CarArchView controller) {
        this.controller = controller;
    }

    /**
     * 抽屉打开
     */
    @Override
    public void onDrawerOpened() {

        controller.countLayout.setClickable(true);
        controller.mapView.setClickable(false);
        controller.carImageChange
                .setBackgroundResource(R.drawable.icon_arrowbg_pullup);

        controller.adjustDrawerMargin();
    }
}
