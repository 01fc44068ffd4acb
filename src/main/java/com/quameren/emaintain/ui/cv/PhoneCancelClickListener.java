/*
 * Reads the owner's dialog at click time, so a dialog set after this listener was made is still
 * cancelled.
 */
package com.quameren.emaintain.ui.cv;

import android.view.View;

/**
 * The cancel button closes the dialog that holds the list, when one is set.
 */
class PhoneCancelClickListener implements View.OnClickListener {

	final CvTelephoneList owner;

	PhoneCancelClickListener(CvTelephoneList owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.dialog != null) {
			owner.dialog.cancel();
		}
	}
}
