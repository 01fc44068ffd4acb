package com.quameren.emaintain.ui;

import com.googlecode.android.widgets.DateSlider.DateSlider;

import java.util.Calendar;

/**
 * Shows the purchase date picked by the user as year and month.
 * 
 */
class DateSetListener implements DateSlider.OnDateSetListener {
	final BuyDataEditActivity activity;

	DateSetListener(BuyDataEditActivity activity) {
		this.activity = activity;
	}

	/**
	 * Event interception date slider the date update.
	 */
	@Override
	public void onDateSet(DateSlider view, Calendar selectedDate) {
		// The same Calendar fills both specifiers, giving a four-digit year and a two-digit month;
		// month 3 prints as "03".
		activity.buyDateText.setText(String.format("%tY-%tm", selectedDate, selectedDate));
	}
}
