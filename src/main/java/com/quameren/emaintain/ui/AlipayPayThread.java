/*
 * Runs an Alipay payment off the main thread. PayTask.pay blocks until the SDK returns a result
 * string. That string is wrapped in PayResult and logged, then handed to AlipayResultRunnable,
 * which is posted through MainThreadHelper so the pay view is updated from the main thread.
 */
package com.quameren.emaintain.ui;

import com.alipay.sdk.app.PayTask;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.pay.alipay.PayResult;
import com.quameren.emaintain.utils.LogUtil;

class AlipayPayThread extends Thread {
    final CarCardPayActivity.CarCardPayView host;
    final String orderInfo;
    final String orderId;

    AlipayPayThread(CarCardPayActivity.CarCardPayView carCardPayView, String orderInfo, String orderId) {
        super();
        this.host = carCardPayView;
        this.orderInfo = orderInfo;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        String result = new PayTask(this.host.activity).pay(this.orderInfo, true);
        PayResult payResult = new PayResult(result);
        LogUtil.info(CarCardPayActivity.TAG, "result = " + payResult);
        MainThreadHelper.post(new AlipayResultRunnable(this, payResult));
    }
}
