/*
 * Logs an analytics event on every tap. It opens the cash screen only when account info has loaded
 * and its balance is above zero; a balance of "0.00" shows an insufficient-balance toast instead.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.Analytics;

class MyAccountExtractClickListener implements View.OnClickListener {

	final MyAccountActivity.AccountView parent;

	MyAccountExtractClickListener(MyAccountActivity.AccountView parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Analytics.onEvent(parent.activity.getBaseContext(),
				"MyAccountExtract");
		if (parent.accountInfos != null) {
			// A balance string that is not a number makes Float.valueOf throw.
			if (Float.valueOf(parent.accountInfos.getBalance()) > 0) {
				parent.openCash();
			} else {
				ToastUtil.showToastDefault("余额不足");
			}
		}
	}
}
