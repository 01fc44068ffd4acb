package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Event listener implementation for user clear the input content.
 * 
 */
class ClearDateClickListener implements OnClickListener {
	/** Sets the editor of the UI view */
	final BuyDataEditActivity.DataEditContentView handler;

	/**
	 * Construct the listener instance
	 * 
	 * @param handler
	 *            - The UI editor
	 */
	ClearDateClickListener(BuyDataEditActivity.DataEditContentView handler) {
		this.handler = handler;
	}

	/**
	 * Handles the event user cleared the edited text
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Only the displayed date text is emptied; this listener sends no request.
		handler.activity.buyDateText.setText("");
	}
}
