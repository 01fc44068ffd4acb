/*
 * Handles a tap on an order row's cancel button. It reads the order stored as the view's tag and
 * sends a cancel request for that order and the logged-in customer. The reply goes to a
 * ServiceTelResponseHandler bound to the adapter's context.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.DriverReservationOrderItem;
import com.quameren.emaintain.net.api.ApiClient;

/**
 * 客户订单列表按钮的点击事件监听器，用于取消订单.
 *
 * @see View.OnClickListener
 */
class CancelOrderClickListener implements View.OnClickListener {

    final OrderAdapter adapter;

    CancelOrderClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final DriverReservationOrderItem order = (DriverReservationOrderItem) v.getTag();
        // The adapter's context is cast to Activity here, so OrderAdapter must be built with an
        // Activity or this throws ClassCastException.
        ApiClient.SINGLETON.cancelDriverOrder(
            order.getOrderId(),
            UserSessionManager.getCustomerId(),
            new ServiceTelResponseHandler(this, (Activity) adapter.context)
        );
    }

}
