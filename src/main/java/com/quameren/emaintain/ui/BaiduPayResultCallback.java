/*
 * Each result the Baidu wallet SDK reports is passed on unchanged, together with the order id
 * captured at construction, to the payment view's onPayCallback; isHideLoadingDialog always
 * returns true.
 */
package com.quameren.emaintain.ui;

import com.baidu.android.pay.PayCallBack;

/**
 * Binds the order id to the SDK callback, so onPayCallback knows which order the result belongs
 * to.
 */
class BaiduPayResultCallback implements PayCallBack {
		final OrderAffirmNoUIActivity.PaymentView paymentView;
		final String orderId;

	BaiduPayResultCallback(OrderAffirmNoUIActivity.PaymentView paymentView, String orderId) {
			this.paymentView = paymentView;
			this.orderId = orderId;
		}

		@Override
		public void onPayResult(int code, String result) {
			paymentView.onPayCallback(code, result, orderId);
		}

		@Override
		public boolean isHideLoadingDialog() {
			return true;
		}
	}
