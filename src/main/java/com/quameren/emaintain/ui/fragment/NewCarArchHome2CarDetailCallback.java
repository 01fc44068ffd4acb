/*
 * Shows a loaded car detail on the second car map page by passing the model name, style name and
 * brand logo to showCarInfo after the parent handler runs. On failure the parent's toast is
 * replaced by one fixed message, whatever text was given.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.ui.dialog.ToastUtil;

/**
 * 加载车辆详情回调
 */
class NewCarArchHome2CarDetailCallback extends CarDetailHandler2 {

    final NewCarArchHomeFragment2.CarArchHomeView controller;

    NewCarArchHome2CarDetailCallback(NewCarArchHomeFragment2.CarArchHomeView controller) {
        this.controller = controller;
    }

    /**
     * 加载车辆详情成功
     */
    @Override
    protected void onCarDetail(CarDetail carDetail) {
        super.onCarDetail(carDetail);

        controller.showCarInfo(carDetail.getModelName(), carDetail.getStyleName(), carDetail.getBrandLogo());
    }

    /**
     * 操作失败
     */
    @Override
    protected void showToast(String toast, int toastType) {
        ToastUtil.showToastDefault("车辆信息ID为空，不能修改车辆信息");

    }
}
