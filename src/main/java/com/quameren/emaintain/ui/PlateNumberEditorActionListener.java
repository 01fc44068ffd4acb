/*
 * Submits the plate number when the keyboard's Done action fires.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.quameren.emaintain.ui.PlateNumberEditActivity.PlateNumberEditView;

class PlateNumberEditorActionListener implements OnEditorActionListener {
	
	final PlateNumberEditView holder;

	 PlateNumberEditorActionListener(PlateNumberEditView holder) {
		this.holder = holder;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Only IME_ACTION_DONE is consumed and returns true. Every other action returns false,
		// which keeps the default editor behavior.
		if (actionId == EditorInfo.IME_ACTION_DONE) {

			holder.owner.submitPlateNumber();
			handled = true;
		}
		return handled;
	}

}
