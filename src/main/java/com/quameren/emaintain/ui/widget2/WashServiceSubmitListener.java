/*
 * Collects the wash form on submit. Each option is sent as "1" with its trimmed remarks when its
 * box is checked, otherwise as "0" with empty remarks. Nothing happens when no listener is set.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;

class WashServiceSubmitListener implements View.OnClickListener {

	final WashServiceView view;

	WashServiceSubmitListener(WashServiceView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.listener != null) {
			String freeWashStatus = "0";
			String freeWashRemarks = "";
			if (view.freeWashCheck.isChecked()) {
				freeWashStatus = "1";
				freeWashRemarks = view.freeWashInput.getText().toString()
						.trim();
			}
			String discountWashStatus = "0";
			String privWashRemarks = "";
			if (view.discountWashCheck.isChecked()) {
				discountWashStatus = "1";
				privWashRemarks = view.discountWashInput.getText().toString()
						.trim();
			}
			view.listener.onSubmit(freeWashStatus, freeWashRemarks,
					discountWashStatus, privWashRemarks);
		}
	}

}
