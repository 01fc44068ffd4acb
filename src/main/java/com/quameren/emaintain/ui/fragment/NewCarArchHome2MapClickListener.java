/*
 * Dispatches taps on the second car map page by view id, as the first page's listener does. The
 * difference is that, when no car marker exists, a missing terminal is reported before a failed
 * location.
 */
package com.quameren.emaintain.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.quameren.emaintain.R;

/**
 * 页面点击监听器
 */
class NewCarArchHome2MapClickListener implements View.OnClickListener {

    final NewCarArchHomeFragment2.CarArchHomeView controller;

    NewCarArchHome2MapClickListener(NewCarArchHomeFragment2.CarArchHomeView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.car_arch_car_class_lay:
                controller.openCarport();
                break;

            case R.id.car_arch_baidumap_position:
                controller.locateCar();
                break;

            case R.id.car_arch_baidumap_loaction_car:

                // The checks run in order. An existing marker pans the map to it. Otherwise a box
                // status of "N" or empty shows the install dialog, and otherwise a position status
                // of "N" or empty shows the locate-fail dialog. For example, box "Y", position "Y"
                // and no marker match no branch and do nothing.
                if (controller.carMarker != null) {

                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                            .newLatLng(controller.carMarker.getPosition());

                    controller.baiduMap.animateMapStatus(mapStatusUpdate);

                } else if ("N".equals(controller.carPosition.getBoxStatus())
                        || TextUtils.isEmpty(controller.carPosition.getBoxStatus())) {

                    controller.showInstallDialog();

                } else if ("N".equals(controller.carPosition.getPositionStatus())
                        || TextUtils.isEmpty(controller.carPosition.getPositionStatus())) {

                    controller.showLocateFailDialog();
                }

                break;

            default:
                break;
        }
    }
}
