/*
 * Handles the server reply to a car card pay request. The view's orderProcessing flag is cleared
 * on both success and error, so another request can start. The reply becomes the single entry of a
 * new PayInfos4CarCard, and the handler then either finishes with a result or moves on to
 * dispatchPay.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.PayInfos4CarCard;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CarCardPayResponseHandler extends BaseHttpHandler {

    final CarCardPayActivity.CarCardPayView host;

    CarCardPayResponseHandler(CarCardPayActivity.CarCardPayView carCardPayView) {
        this.host = carCardPayView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        this.host.orderProcessing = false;
        // The whole response is parsed as one PayInfo4CC, and it replaces any earlier
        // payInfos4CarCard on the view.
        PayInfos4CarCard.PayInfo4CC payInfo4cc = new Gson().fromJson(response.toString(),
                PayInfos4CarCard.PayInfo4CC.class);
        this.host.payInfos4CarCard = new PayInfos4CarCard();
        List<PayInfos4CarCard.PayInfo4CC> infos = new ArrayList<>();
        infos.add(payInfo4cc);
        this.host.payInfos4CarCard.setPayInfos(infos);
        if ("1".equals(payInfo4cc.getPayResult())) { // 处理直接支付成功
            this.host.finishWithResult();
        } else {
            this.host.dispatchPay();
        }
    }

    @Override
    protected void showToast(String message, int errorCode) {
        this.host.orderProcessing = false;
        super.showToast(message, errorCode);
    }
}
