/*
 * Baidu payment callback that forwards each result, with the order id captured at construction, to
 * OrderAffirmView.onPayResult.
 */
package com.quameren.emaintain.ui;

import com.baidu.android.pay.PayCallBack;

class BaiduPayCallback2 implements PayCallBack {

    final OrderAffirmActivity.OrderAffirmView orderAffirmView;
    final String orderId;

    /**
     * The id is fixed here, so the callback always reports the order it was built for.
     */
    BaiduPayCallback2(OrderAffirmActivity.OrderAffirmView view, String id) {
        orderAffirmView = view;
        orderId = id;
    }

    @Override
    public void onPayResult(int status, String description) {
        orderAffirmView.onPayResult(status, description, orderId);
    }

    @Override
    public boolean isHideLoadingDialog() {
        return true;
    }
}
