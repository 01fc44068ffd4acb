/*
 * CarInfoHandler subclass that hands the loaded car detail to the top menu's openCarDetail.
 */
package com.quameren.emaintain.ui.cv;

import android.app.Activity;

import com.quameren.emaintain.api.handler.CarInfoHandler;
import com.quameren.emaintain.data.model.CarDetail;

// 获取用户车辆后打开违章信息
class CarInfoCallback extends CarInfoHandler {
    final MainTopMenuContent menu;

    CarInfoCallback(MainTopMenuContent menu) {
        // The handler takes an Activity, so the menu's context must be one, or this cast throws.
        super((Activity) menu.getContext());
        this.menu = menu;
    }

    @Override
    public void onCarInfo(CarDetail carInfo) {
        menu.openCarDetail(carInfo);
    }
}
