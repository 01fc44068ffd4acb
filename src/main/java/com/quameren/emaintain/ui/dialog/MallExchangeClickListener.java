/*
 * Sends the exchange request for the item's id when OK is tapped, and cancels the dialog after any
 * tap, whether OK or cancel.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class MallExchangeClickListener implements View.OnClickListener {
	final MallExchangeDialog owner;

	MallExchangeClickListener(MallExchangeDialog mallExchangeDialog) {
		this.owner = mallExchangeDialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mall_exchange_ok:
			owner.exchange(owner.mallDetail.getId());
			break;
		}
		owner.dialog.cancel();
	}

}
