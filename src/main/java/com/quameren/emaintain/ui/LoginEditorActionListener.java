/*
 * Lets the keyboard submit the login form. The send action, or any event carrying the Enter key,
 * calls attemptLogin and consumes the event. Anything else returns false, so default handling
 * continues.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quameren.emaintain.ui.LoginActivity.LoginView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
	final LoginView owner;

	LoginEditorActionListener(LoginView loginView) {
		this.owner=loginView;
	}

	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		if (id == EditorInfo.IME_ACTION_SEND || (null != keyEvent && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			owner.attemptLogin();
			return true;
		}
		return false;
	}
}
