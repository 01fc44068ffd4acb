/*
 * Whatever result type the dialog reports, sets RESULT_OK on the pay activity and finishes it. The
 * caller therefore sees RESULT_OK on every path through this listener.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class ExchangeCodePayDialogResultListener extends CommonDialog.ClickCallbackAdapter {
	final ExchangeCodePayActivity.ExchangeCodeView host;
	ExchangeCodePayDialogResultListener(ExchangeCodePayActivity.ExchangeCodeView host) {
		this.host = host;
	}

	@Override
	public void onResult(int type) {
		host.activity.setResult(Activity.RESULT_OK);
        host.activity.finish();
	}
}
