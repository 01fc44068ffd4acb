/*
 * Submits the nickname view when the keyboard's done action fires.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditPersonalInfoEditorActionListener implements
		TextView.OnEditorActionListener {
	final EditPersonalInfoActivity.EditNiceNameView host;

	EditPersonalInfoEditorActionListener(EditPersonalInfoActivity.EditNiceNameView host) {
		this.host = host;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true only for done marks that action as consumed. Every other action falls
		// through to the default handling.
		boolean done = actionId == EditorInfo.IME_ACTION_DONE;
		if (done) {
			host.submit();
		}
		return done;
	}
}
