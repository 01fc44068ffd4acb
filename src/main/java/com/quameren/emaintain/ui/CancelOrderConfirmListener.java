/*
 * Receives the result of the cancel-order confirmation dialog. On the OK result it asks the order
 * detail page to cancel the order held by the click listener that opened the dialog.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class CancelOrderConfirmListener extends CommonDialog.ClickCallbackAdapter {

    final CancelOrderClickListener cancelOrderClick;

    CancelOrderConfirmListener(CancelOrderClickListener cancelOrderClick) {
        this.cancelOrderClick = cancelOrderClick;
    }

    @Override
    public void onResult(int resultCode) {
        // Only RESULT_OK triggers cancellation; every other result leaves the order untouched.
        if (resultCode == CommonDialog.RESULT_OK) {
            cancelOrderClick.orderDetailPage.cancelOrder(cancelOrderClick.order);
        }
    }

}
