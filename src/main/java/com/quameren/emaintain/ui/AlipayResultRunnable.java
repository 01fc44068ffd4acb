/*
 * Turns a PayResult into a call to the pay view's onPayFinished on the main thread, passing the
 * order id that the pay thread captured.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

import com.quameren.emaintain.pay.alipay.PayResult;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class AlipayResultRunnable implements Runnable {
    final AlipayPayThread payThread;
    final PayResult payResult;

    AlipayResultRunnable(AlipayPayThread alipayPayThread, PayResult payResult) {
        this.payThread = alipayPayThread;
        this.payResult = payResult;
    }

    @Override
    public void run() {
        if (TextUtils.equals(this.payResult.getResultStatus(), "9000")) { // 标识支付成功
            this.payThread.host.onPayFinished(this.payThread.orderId, true);
        } else {
            // Status 8000 is also reported as not successful, but a toast first says the result is
            // still being confirmed.
            if (TextUtils.equals(this.payResult.getResultStatus(), "8000")) {
                ToastUtil.showToastDefault("支付结果确认中");
                this.payThread.host.onPayFinished(this.payThread.orderId, false);
            } else { // 支付失败
                this.payThread.host.onPayFinished(this.payThread.orderId, false);
            }
        }
    }
}
