package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class CancelOrderConfirmListener extends CommonDialog.ClickCallbackAdapter {

    final CancelOrderClickListener cancelOrderClick;

    CancelOrderConfirmListener(CancelOrderClickListener cancelOrderClick) {
        this.cancelOrderClick = cancelOrderClick;
    }

    @Override
    public void onResult(int flag) {
        // Only flag 256 triggers cancellation; every other result leaves the order untouched.
        if (flag == 256) {
            cancelOrderClick.orderDetailPage.cancelOrder(cancelOrderClick.order);
        }
    }

}
