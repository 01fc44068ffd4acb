/*
 * Dispatches taps on the car map page by view id. The car class row opens the carport and the
 * position button locates the car. The locate-car button either pans the map to the existing car
 * marker or, when there is no marker, may report a failed location.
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
class NewCarArchClickListener implements View.OnClickListener {

    final NewCarArchHomeFragment.CarArchView controller;

    NewCarArchClickListener(NewCarArchHomeFragment.CarArchView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.car_arch_car_class_lay:
                controller.openCarPort();
                break;

            case R.id.car_arch_baidumap_position:
                controller.locateCar();
                break;

            case R.id.car_arch_baidumap_loaction_car:
                // With no marker, the dialog appears only when positionStatus is "N" or empty; any
                // other status, such as "Y", does nothing. The carPosition read here is the one
                // stored by the position callbacks.
                if (controller.carMarker != null) {
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                            .newLatLng(controller.carMarker.getPosition());
                    controller.baiduMap.animateMapStatus(mapStatusUpdate);
                } else if ("N".equals(controller.carPosition.getPositionStatus())
                        || TextUtils.isEmpty(controller.carPosition.getPositionStatus())) {

                    controller.showLocationFailedDialog();
                }

                break;

            default:
                break;
        }
    }
}
