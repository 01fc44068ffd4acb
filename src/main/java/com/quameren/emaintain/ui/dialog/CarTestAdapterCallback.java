/*
 * Cancels the CarTestServiceDialog's dialog when its adapter reports a service tap; the dialog is
 * used without a null check, so it must be attached first.
 */
package com.quameren.emaintain.ui.dialog;

import com.quameren.emaintain.ui.adapter.CarServiceAdapter;

class CarTestAdapterCallback implements CarServiceAdapter.OnServiceClickListener {

	private final CarTestServiceDialog owner;

	CarTestAdapterCallback(CarTestServiceDialog carTestServiceDialog) {
		owner = carTestServiceDialog;
	}

	@Override
	public void onServiceClicked() {
		owner.dialog.cancel();
	}
}
