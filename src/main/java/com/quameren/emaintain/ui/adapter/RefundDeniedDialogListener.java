/*
 * Dialog callback that overrides none of ClickCallbackAdapter's empty methods, so a click does
 * nothing beyond what CommonDialog itself does.
 */
package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * The refund-denied notice only informs: either button just closes it.
 */
class RefundDeniedDialogListener extends CommonDialog.ClickCallbackAdapter {

	final CardActionListener listener;

	RefundDeniedDialogListener(CardActionListener listener) {
		this.listener = listener;
	}
}
