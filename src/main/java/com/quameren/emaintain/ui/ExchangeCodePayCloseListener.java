/*
 * Closes the exchange code pay activity on any click, without setting a result.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class ExchangeCodePayCloseListener implements View.OnClickListener {

	final ExchangeCodePayActivity host;
	ExchangeCodePayCloseListener(ExchangeCodePayActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}

}
