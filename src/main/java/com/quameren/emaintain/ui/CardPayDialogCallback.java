package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog.ClickCallbackAdapter;

/**
 * Dialog callback that closes the card pay activity held by the given view, whatever result code
 * the dialog reports.
 */
class CardPayDialogCallback extends ClickCallbackAdapter {
	final CarCardPayActivity.CarCardPayView handler;

	CardPayDialogCallback(CarCardPayActivity.CarCardPayView carCardPayView) {
		handler = carCardPayView;
	}

	public void onResult(int resultCode) {
		handler.activity.finish();
	}
}
