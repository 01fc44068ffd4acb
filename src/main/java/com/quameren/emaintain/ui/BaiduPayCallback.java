/*
 * Receives the Baidu pay SDK result for one order and passes the status code and result JSON,
 * together with the stored order id, to the pay view's handlePayResult.
 */
package com.quameren.emaintain.ui;

import com.baidu.android.pay.PayCallBack;

class BaiduPayCallback implements PayCallBack {
    final CarCardPayActivity.CarCardPayView host;
    final String orderId;

    BaiduPayCallback(CarCardPayActivity.CarCardPayView carCardPayView, String orderId) {
        this.host = carCardPayView;
        this.orderId = orderId;
    }

    @Override
    public void onPayResult(int statusCode, String resultJson) {
        this.host.handlePayResult(statusCode, resultJson, this.orderId);
    }

    @Override
    public boolean isHideLoadingDialog() {
        return true;
    }
}
