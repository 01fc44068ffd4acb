/*
 * Reloads the card history list whenever the card use dialog reports a use. The object and masked
 * card number it passes are ignored.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.GasCardUseCallback;

class ECardHisDialogCallback implements GasCardUseCallback {

	final ECardHisActivity host;
	ECardHisDialogCallback(ECardHisActivity host) {
		this.host = host;
	}

	@Override
	public void onUse(Object object, String cardNumberMask) {
		host.contentView.refresh();
	}
}
