/*
 * Keeps a CommonEditText's clear icon, parent background and action button in step with its text.
 * Before each edit it switches the parent to the lay background and disables the button. After the
 * edit it switches the parent to the button background and may re-enable the button, but only when
 * the new text is non-empty.
 */
package com.quameren.emaintain.ui.widget2;

import android.text.Editable;
import android.text.TextWatcher;

import com.quameren.emaintain.R;

class CommonEditTextWatcher implements TextWatcher {
	final CommonEditText editText;
	CommonEditTextWatcher(CommonEditText editText) {
		this.editText = editText;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The clear icon changes only while the field has focus. It shows when showClearIcon is
		// set and the text is non-empty.
		if (editText.hasFocus) {
			if (editText.showClearIcon){
				editText.setClearIconVisible(s.length() > 0);
			}else{
				editText.setClearIconVisible(false);
			}
		}

		editText.formatText(s);
		// Empty text keeps the state set in beforeTextChanged; for example, deleting the last
		// character leaves the button disabled.
		if(s.length() > 0){
			if(editText.parentLayout != null){
				editText.parentLayout.setBackgroundResource(R.drawable.selector_comm_fb451f_button_bg);
			}
			if(editText.actionButton != null){
				if(editText.autoFormat){
					editText.actionButton.setEnabled(true);
				}else if(editText.actionEnabled){
					editText.actionButton.setEnabled(true);
				}else{
					editText.actionButton.setEnabled(false);
				}
				// autoFormat enables the button once and is cleared after the first non-empty
				// change; from then on actionEnabled decides.
				editText.autoFormat = false;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if(editText.parentLayout != null){
			editText.parentLayout.setBackgroundResource(R.drawable.selector_comm_fb451f_lay_bg);
		}
		if(editText.actionButton != null){
			editText.actionButton.setEnabled(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
