package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class ExchangeCodePayDialogConfirmListener extends CommonDialog.ClickCallbackAdapter {
	final ExchangeCodePayActivity.ExchangeCodeView host;
	ExchangeCodePayDialogConfirmListener(ExchangeCodePayActivity.ExchangeCodeView host) {
		this.host = host;
	}

	@Override
	public void onResult(int type) {
		// Only RESULT_OK resubmits the code, and any other result is ignored.
		if (type == CommonDialog.RESULT_OK) {
			host.submitExchangeCode();
		}
	}
}
