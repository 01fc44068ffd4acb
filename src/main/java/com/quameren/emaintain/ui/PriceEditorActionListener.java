package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * Saves the price when the user presses the Done key on the keyboard.
 * 
 */
class PriceEditorActionListener implements OnEditorActionListener {
	/**
	 * Price content view through which the listener reaches the activity whose savePrice runs.
	 */
	final BuyPriceEditActivity.PriceEditContentView contentView;

	PriceEditorActionListener(
			BuyPriceEditActivity.PriceEditContentView contentView) {
		this.contentView = contentView;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		// Only the Done action is handled; returning true marks it consumed, while false lets the
		// text view apply its default behaviour for other actions.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			contentView.activity.savePrice();
			return true;
		}
		return false;
	}
}
