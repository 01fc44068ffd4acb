/*
 * Requires a logged-in session before exchanging vouchers. A click while logged out shows the
 * login dialog instead of submitting the code.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.UserSessionManager;

class ExchangeVouchersClickListener implements View.OnClickListener {
	
	final ExchangeVochersActivity.VouchersView host ;
	ExchangeVouchersClickListener (ExchangeVochersActivity.VouchersView host){
		 this.host = host ;
	}

	@Override
	public void onClick(View v) {
		if (!UserSessionManager.isLoggedIn()) {
			UserSessionManager.showLoginDialog(host.activity);
		} else {
			host.submitCode();
		}
	}

}
