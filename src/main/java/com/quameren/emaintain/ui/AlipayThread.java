/*
 * Runs an Alipay payment on a worker thread. run() hands the order string to PayTask, wraps the
 * returned string in a PayResult and logs it. It then posts a PayResultRunnable, which reads
 * paymentView and orderId back from this thread object.
 */
package com.quameren.emaintain.ui;

import com.alipay.sdk.app.PayTask;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.pay.alipay.PayResult;
import com.quameren.emaintain.utils.LogUtil;

	class AlipayThread extends Thread {
		final OrderAffirmNoUIActivity.PaymentView paymentView;
		final String orderInfo;
		final String orderId;

		AlipayThread(OrderAffirmNoUIActivity.PaymentView paymentView, String orderInfo, String orderId) {
			super();
			this.paymentView = paymentView;
			this.orderInfo = orderInfo;
			this.orderId = orderId;
		}

		@Override
		public void run() {
			// 构造PayTask 对象
			PayTask alipay = new PayTask(paymentView.activity);
			// 调用支付接口，获取支付结果
			String result = alipay.pay(orderInfo, true);
			final PayResult payResult = new PayResult(result);

			LogUtil.info(OrderAffirmNoUIActivity.TAG, "result = " + payResult);
			// The result goes back through MainThreadHelper so that the UI work in
			// PayResultRunnable runs on the main thread, not on this worker.
			MainThreadHelper.post(new PayResultRunnable(this, payResult));
		}
	}
