/*
 * When the drawer closes, taps go back to the map and the count panel stops taking them. The arrow
 * switches to the pull-down image and the controller adjusts the drawer margin. The open listener
 * sets the reverse states.
 */
package com.quameren.emaintain.ui.fragment;

import android.widget.SlidingDrawer;

import com.quameren.emaintain.R;

/**
 * 抽屉关闭监听器
 */
class NewCarArchDrawerCloseListener implements
        SlidingDrawer.OnDrawerCloseListener {

    final NewCarArchHomeFragment.CarArchView controller;

    NewCarArchDrawerCloseListener(NewCarArchHomeFragment.CarArchView controller) {
        this.controller = controller;
    }

    /**
     * 抽屉关闭
     */
    @Override
    public void onDrawerClosed() {

        controller.mapView.setClickable(true);
        controller.countLayout.setClickable(false);
        controller.carImageChange
                .setBackgroundResource(R.drawable.icon_map_arrowbg_pulldown);

        controller.adjustDrawerMargin();
    }
}
