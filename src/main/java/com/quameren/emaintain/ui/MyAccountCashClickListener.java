/*
 * Handles three controls on the cash-withdrawal screen. Submit sends only when the input checks
 * pass, and the tip opens a web page. Exchange opens the exchange screen with the cashable balance
 * and exchange rate, then closes this one.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class MyAccountCashClickListener implements View.OnClickListener {

	final MyAccountCashActivity.CashView parent;

	MyAccountCashClickListener(MyAccountCashActivity.CashView parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		if (v == parent.submitView && parent.checkInput()) {
			parent.submit();
		}
		if (v == parent.activity.exchangeTip2) {
			WebViewActivity.start(parent.activity, parent.url);
		}
		if (v == parent.exchangeButton) {
			// Exchange does nothing until generalInfo has been loaded.
			if (parent.activity.generalInfo != null) {
				parent.exchangeButton.setEnabled(true);
				AccountExchangeActivity.start(parent.activity,
						parent.activity.generalInfo.getCanExchangeCashBalance(),
						parent.activity.generalInfo.getBalanceExchangeRate());
				parent.activity.finish();
			}
		}
	}
}
