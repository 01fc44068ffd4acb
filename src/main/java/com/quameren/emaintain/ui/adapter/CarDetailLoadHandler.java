/*
 * Receives the main car fetched after a successful main-car switch and hands it to the
 * CarportAdapter's car-select listener, reached through SetMainCarResponseHandler and then
 * SetMainCarClickListener.
 */
package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.data.model.CarDetail;

class CarDetailLoadHandler extends CarDetailHandler2 {
    final SetMainCarResponseHandler parent;

    CarDetailLoadHandler(SetMainCarResponseHandler parent) {
        this.parent = parent;
    }

    // 数据请求成功时回调
    @Override
    protected void onCarDetail(final CarDetail carDetail) {
        parent.parent.adapter.carSelectListener.onCarSelect(carDetail);
    }
}
