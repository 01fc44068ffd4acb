/*
 * Submits the exchange code only for clicks on the exchange_code_submit view. Other view ids are
 * ignored.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class ExchangeCodePaySubmitListener implements View.OnClickListener {

	final ExchangeCodePayActivity.ExchangeCodeView host;
	ExchangeCodePaySubmitListener(ExchangeCodePayActivity.ExchangeCodeView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.exchange_code_submit) {
			host.submitExchangeCode();
		}
	}

}
