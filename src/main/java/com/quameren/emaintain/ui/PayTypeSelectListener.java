/*
 * Stores the channel chosen in the pay channel dialog, then shows its name in the pay type row
 * with the icon drawn to the left of the text.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.PayChannelDialog;

class PayTypeSelectListener implements PayChannelDialog.OnPayChannelSelectedListener {
    final CarCardPayActivity.CarCardPayView host;

    PayTypeSelectListener(CarCardPayActivity.CarCardPayView carCardPayView) {
        this.host = carCardPayView;
    }

    @Override
    public void onPayChannelSelected(String paychannel, String payName, int iconResId) {
        this.host.selectedPayType = paychannel;
        // weixinPayName gets the same channel value as selectedPayType.
        this.host.weixinPayName = paychannel;
        this.host.payTypeDescText.setText(payName);
        this.host.payTypeDescText.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    }
}
