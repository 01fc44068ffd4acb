/*
 * Confirms the typed plate on the traffic query screen by passing the text view to onPlateConfirm.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class PlateQueryEditorActionListener implements OnEditorActionListener {
	
	final QueryTrefficOfPlateActivity activity;
	
	 PlateQueryEditorActionListener(QueryTrefficOfPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// IME_ACTION_UNSPECIFIED equals IME_NULL (0), the id passed for a hardware Enter key.
		// Done, Search and other explicit actions are not handled and return false.
		if (actionId == EditorInfo.IME_ACTION_NONE 
				|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
			activity.onPlateConfirm(v);
			handled = true;
		}
		return handled;
	}

}
