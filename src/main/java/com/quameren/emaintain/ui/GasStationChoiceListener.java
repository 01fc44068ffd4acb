/*
 * When GasPriceView submits a price, removes the popup's dismiss listener before dismissing the
 * popup and stores updaterId and priceId on the activity. It then sends message 1 to the
 * activity's handler after 200 ms.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.GasPriceView;

class GasStationChoiceListener implements GasPriceView.OnPriceSubmitListener {

    final GasStationDetailActivity activity;

    GasStationChoiceListener(GasStationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String updaterId, String priceId) {
        activity.popupWindow.setOnDismissListener(null);
        activity.dismissPopup();
        activity.updaterId = updaterId;
        activity.priceId = priceId;
        activity.handler.sendEmptyMessageDelayed(1, 200L);
    }

}
