/*
 * Editor-action listener for the password-reset view. Done calls submitReset() and consumes the
 * event; any other action returns false, so the keyboard's default handling goes on.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

	class PasswordEditorActionListener implements TextView.OnEditorActionListener {
		final PasswordResetActivity.PasswordResetView resetView;

		PasswordEditorActionListener(PasswordResetActivity.PasswordResetView resetView) {
			this.resetView = resetView;
		}

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				resetView.submitReset();
				return true;
			}
			return false;
		}
	}
