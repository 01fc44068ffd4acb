/*
 * Calls the controller's showMyLocation when the view with id map_for_goto_car is tapped. Taps
 * from any other view this listener is attached to fall to the default case and are ignored.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.R;

/**
 * 地图上的自己定位点击事件监听器
 */
class NewCarArchGotoCarClickListener implements View.OnClickListener {

    final NewCarArchHomeFragment.CarArchView controller;

    NewCarArchGotoCarClickListener(NewCarArchHomeFragment.CarArchView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.map_for_goto_car:
                controller.showMyLocation();
                break;
            default:
                break;
        }

    }
}
