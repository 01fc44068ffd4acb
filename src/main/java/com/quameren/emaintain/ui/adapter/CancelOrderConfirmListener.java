package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.OrderListItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class CancelOrderConfirmListener extends CommonDialog.ClickCallbackAdapter {

    final OrderListAdapter adapter;

    final OrderListItem item;

    CancelOrderConfirmListener(OrderListAdapter adapter, OrderListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Only RESULT_OK sends the cancel request. The adapter's context must be an Activity, or the
     * cast below throws.
     */
    @Override
    public void onResult(int result) {
        // RESULT_OK: OK button of the confirm dialog
        if (result == CommonDialog.RESULT_OK) {
            ApiClient.SINGLETON.cancelOrder(item.getOrderId(),
                    UserSessionManager.getCustomerId(),
                    new CancelOrderResponseHandler2(this,
                            (Activity) adapter.context, "处理中..."));
        }
    }

}
