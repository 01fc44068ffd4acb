package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class ExchangeCodePayDialogConfirmListener extends CommonDialog.ClickCallbackAdapter {
	final ExchangeCodePayActivity.ExchangeCodeView host;
	ExchangeCodePayDialogConfirmListener(ExchangeCodePayActivity.ExchangeCodeView host) {
		this.host = host;
	}

	@Override
	public void onResult(int type) {
		// Only type 256 resubmits the code, and any other result is ignored.
		if (type == 256) {
			host.submitExchangeCode();
		}
	}
}
