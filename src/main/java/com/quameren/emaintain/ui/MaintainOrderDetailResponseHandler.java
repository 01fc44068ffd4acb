/*
 * Turns the order detail JSON reply into a MaintainOrderDetail with Gson and passes it to the
 * order detail page to render.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.MaintainOrderDetail;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class MaintainOrderDetailResponseHandler extends BaseHttpHandler {

    final MaintainOrderDetailActivity.OrderDetailView orderDetailPage;

    MaintainOrderDetailResponseHandler(MaintainOrderDetailActivity.OrderDetailView orderDetailPage) {
        this.orderDetailPage = orderDetailPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        // The JSONObject is turned back into text with toString, because this Gson call parses
        // from a string.
        MaintainOrderDetail orderDetail = new Gson().fromJson(
                response.toString(), MaintainOrderDetail.class);
        orderDetailPage.renderDetail(orderDetail);
    }

}
