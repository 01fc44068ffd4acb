/*
 * Handles the order submission response: it clears the processing flag, stores the returned
 * PayInfos and order id, then either reports success at once for a zero amount or locks the extra
 * checkboxes and starts payment by the chosen type.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.PayInfos;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class OrderAffirmPayResponseHandler extends BaseHttpHandler {

    final OrderAffirmActivity.OrderAffirmView orderAffirmView;

    OrderAffirmPayResponseHandler(OrderAffirmActivity.OrderAffirmView view) {
        orderAffirmView = view;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        orderAffirmView.orderProcessing = false;
        orderAffirmView.payInfos = (new Gson()).fromJson(response.toString(), PayInfos.class);
        OrderAffirmActivity.orderId = orderAffirmView.payInfos.getOrderId();
        orderAffirmView.activity.orderParams.setOrderId(OrderAffirmActivity.orderId);
        // A payAmount of 0 needs no payment provider, so success is reported directly.
        if (orderAffirmView.payAmount == 0) {
            orderAffirmView.onPaySuccess();
        } else {
            if (orderAffirmView.hasSelectedExtra()) {
                orderAffirmView.disableExtraCheckBoxes();
            }
            orderAffirmView.startPayByType();
        }
    }

    @Override
    protected void showToast(String message, int code) {
        // Failure also clears the processing flag, matching the success path.
        orderAffirmView.orderProcessing = false;
        super.showToast(message, code);
    }
}
