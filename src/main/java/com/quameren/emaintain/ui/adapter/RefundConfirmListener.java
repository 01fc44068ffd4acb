package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.OrderListItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class RefundConfirmListener extends CommonDialog.ClickCallbackAdapter {

    final OrderListAdapter adapter;

    final OrderListItem item;

    RefundConfirmListener(OrderListAdapter adapter, OrderListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Only RESULT_OK sends the refund request. The adapter's context must be an Activity, or the
     * cast below throws.
     */
    @Override
    public void onResult(int result) {
        // RESULT_OK: OK button of the confirm dialog
        if (result == CommonDialog.RESULT_OK) {
            ApiClient.SINGLETON.applyRefund(item.getOrderId(),
                    UserSessionManager.getCustomerId(),
                    new RefundResponseHandler(this, (Activity) adapter.context,
                            "退款申请中..."));
        }
    }

}
