/*
 * Turns an order-count response into the fragment's counts. The JSON body is written back to text,
 * mapped by Gson onto OrderCountList, and its counts are passed to the fragment only when at least
 * one entry is present.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.OrderCountList;

import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * 订单统计信息回调
 */
class MyCenterOrderCountCallback extends BaseHttpHandler {

    final MyCenterFragment fragment;

    MyCenterOrderCountCallback(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        List<OrderCountList.OrderCount> orderCounts = new com.google.gson.Gson().fromJson(
                response.toString(), OrderCountList.class).getOrderCounts();

        // A null or empty list leaves the counts already shown unchanged.
        if (orderCounts != null && orderCounts.size() > 0)
            fragment.updateOrderCounts(orderCounts);
    }
}
