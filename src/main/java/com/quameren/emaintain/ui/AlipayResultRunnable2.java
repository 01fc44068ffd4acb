/*
 * Applies an Alipay result on the main thread after AlipayPayThread2 finishes, passing the order
 * id and a success flag to OrderAffirmView.handlePayResult.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

import com.quameren.emaintain.pay.alipay.PayResult;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class AlipayResultRunnable2 implements Runnable {

    final AlipayPayThread2 payThread;
    final PayResult payResult;

    AlipayResultRunnable2(AlipayPayThread2 thread, PayResult result) {
        payThread = thread;
        payResult = result;
    }

    @Override
    public void run() {
        // Reset before any branch, so it is cleared for every status.
        payThread.orderAffirmView.activity.affirmView.payInProgress = false;
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            payThread.orderAffirmView.handlePayResult(payThread.orderId, true);
        } else if (TextUtils.equals(payResult.getResultStatus(), "8000")) {
            ToastUtil.showToastDefault("支付结果确认中");
            payThread.orderAffirmView.handlePayResult(payThread.orderId, false);
        } else {
            payThread.orderAffirmView.handlePayResult(payThread.orderId, false);
        }
    }
}
