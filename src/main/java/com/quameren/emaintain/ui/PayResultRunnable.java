/*
 * Runs on the main thread with an Alipay result and reports it through showPayResult. Status
 * "9000" reports success and every other status reports failure, with "8000" also showing a toast
 * first.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

import com.quameren.emaintain.pay.alipay.PayResult;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class PayResultRunnable implements Runnable {
		final AlipayThread thread;
		final PayResult payResult;

		PayResultRunnable(AlipayThread thread, PayResult payResult) {
			this.thread = thread;
			this.payResult = payResult;
		}

		@Override
		public void run() {
			// TextUtils.equals accepts null, so a missing status takes the failure path.
			if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
				thread.paymentView.showPayResult(thread.orderId, true);
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果还在等待确认
				if (TextUtils.equals(payResult.getResultStatus(), "8000")) {
					ToastUtil.showToastDefault("支付结果确认中");
					thread.paymentView.showPayResult(thread.orderId, false);
				} else {
					// 其他值就可以判断为支付失败
					thread.paymentView.showPayResult(thread.orderId, false);
				}
			}

		}
	}
