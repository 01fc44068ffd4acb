/*
 * Dialog callback whose onResult does nothing, so any button's result leads to no further action
 * here.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class PaymentDialogNoOpCallback extends CommonDialog.ClickCallbackAdapter {
		final OrderAffirmNoUIActivity.PaymentView paymentView;

		PaymentDialogNoOpCallback(OrderAffirmNoUIActivity.PaymentView paymentView) {
			super();
			this.paymentView = paymentView;
		}

		@Override
		public void onResult(int code) {
		}
	}
