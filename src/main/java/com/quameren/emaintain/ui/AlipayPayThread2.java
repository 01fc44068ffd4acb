/*
 * Runs an Alipay payment off the main thread, because PayTask.pay blocks until the payment flow
 * ends, and wraps the returned string in a PayResult.
 */
package com.quameren.emaintain.ui;

import com.alipay.sdk.app.PayTask;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.pay.alipay.PayResult;
import com.quameren.emaintain.utils.LogUtil;

class AlipayPayThread2 extends Thread {

    final OrderAffirmActivity.OrderAffirmView orderAffirmView;
    final String orderInfo;
    final String orderId;

    AlipayPayThread2(OrderAffirmActivity.OrderAffirmView view, String info, String id) {
        orderAffirmView = view;
        orderInfo = info;
        orderId = id;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(orderAffirmView.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);

        PayResult payResult = new PayResult(result);

        LogUtil.info(OrderAffirmActivity.TAG, "result = " + payResult);

        // The result goes back to the main thread inside AlipayResultRunnable2, which also reads
        // orderId through this thread object.
        MainThreadHelper.post(new AlipayResultRunnable2(this, payResult));
    }
}
