/*
 * Reads the pad's callback at click time; with no callback, the click is ignored.
 */
package com.quameren.emaintain.ui.cv;

import android.view.View;

/**
 * The pad's close button: tells the callback, if one is set.
 */
class ProvinceCloseClickListener implements View.OnClickListener {

	final ProvincePadView pad;

	ProvinceCloseClickListener(ProvincePadView pad) {
		this.pad = pad;
	}

	@Override
	public void onClick(View v) {
		if (pad.callback != null) {
			pad.callback.onClose();
		}
	}
}
