/*
 * Submits the exchange code when the keyboard's done action fires.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ExchangeCodePayEditorActionListener implements
		TextView.OnEditorActionListener {
	final ExchangeCodePayActivity.ExchangeCodeView host;

	ExchangeCodePayEditorActionListener(ExchangeCodePayActivity.ExchangeCodeView host) {
		this.host = host;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true only for done consumes that action. Other actions fall through to the
		// default handling.
		boolean done = actionId == EditorInfo.IME_ACTION_DONE;
		if (done) {
			host.submitExchangeCode();
		}
		return done;
	}
}
