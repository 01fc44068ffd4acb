/*
 * On each click, logs the DiscoverPageGasGetMoney analytics event, then either shows a toast or
 * opens the price popup.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.Analytics;

class GasStationRedPacketClick implements View.OnClickListener {

    final GasStationDetailActivity activity;

    GasStationRedPacketClick(GasStationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.onEvent(activity.getBaseContext(), "DiscoverPageGasGetMoney");
        // Needs gasStation already set by the detail response; while it is null, this call throws
        // NullPointerException. An available flag of "0" shows the toast, and any other value
        // opens the popup.
        if ("0".equals(activity.gasStation.getAvailable())) {
            ToastUtil.showToastDefault("您今天已经领过红包了！");
        } else {
            activity.showPricePopup();
        }
    }

}
