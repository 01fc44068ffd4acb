/*
 * Asks the user to confirm cancelling an order. A click shows a dialog with OK and cancel buttons,
 * and the dialog's result goes to CancelOrderConfirmListener, which reads this listener's page and
 * order fields to perform the cancel.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.model.MaintainOrderDetail;
import com.quameren.emaintain.ui.dialog.DialogUtils;

class CancelOrderClickListener implements View.OnClickListener {

    /**
     * Both fields are package-visible because CancelOrderConfirmListener reads them directly after
     * the dialog closes.
     */
    final MaintainOrderDetailActivity.OrderDetailView orderDetailPage;
    final MaintainOrderDetail order;

    CancelOrderClickListener(MaintainOrderDetailActivity.OrderDetailView orderDetailPage,
            MaintainOrderDetail order) {
        this.orderDetailPage = orderDetailPage;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        DialogUtils
                .showDialog(orderDetailPage.getContext())
                .showTitle("订单取消确认")
                .setMessage("确定要取消该订单吗？").setOkButton("确定")
                .setCancelButton("取消")
                .setCallback(new CancelOrderConfirmListener(this));
    }

}
