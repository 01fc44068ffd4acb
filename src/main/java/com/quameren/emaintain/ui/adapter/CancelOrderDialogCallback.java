/*
 * Receives the cancel confirmation dialog's result and starts cancelling the order only when the
 * confirm button was pressed; any other button does nothing.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class CancelOrderDialogCallback extends CommonDialog.ClickCallbackAdapter {
	final CancelOrderClickListener2 parentListener;
	final View view;

	CancelOrderDialogCallback(CancelOrderClickListener2 parentListener, View view) {
		this.parentListener = parentListener;
		this.view = view;
	}

	@Override
	public void onResult(int button) {
		// RESULT_OK: the confirm button
		if (button == CommonDialog.RESULT_OK) {
			parentListener.adapter.cancelOrder(view);
		}
	}
}
