/*
 * Opens the photo crop screen through GasPriceView.openPhotoCrop when the photo button is tapped.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;

class PhotoSelectClickListener implements View.OnClickListener {

	final GasPriceView view;

	PhotoSelectClickListener(GasPriceView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.openPhotoCrop();
	}

}
