/*
 * Writes the date picked in the slider dialog into the date activity's text field.
 */
package com.quameren.emaintain.ui;

import com.googlecode.android.widgets.DateSlider.DateSlider;

import java.util.Calendar;

class DrivingLicenseDateSetListener implements DateSlider.OnDateSetListener {

	final DrivingLicenseDateActivity host;

	DrivingLicenseDateSetListener(DrivingLicenseDateActivity host) {
		this.host = host;
	}

	@Override
	public void onDateSet(DateSlider view, Calendar selectedDate) {
		// %tF renders the calendar as a four-digit year, month and day joined by hyphens.
		host.contentView.dateEdit.setText(String.format("%tF", selectedDate,
				selectedDate, selectedDate));
	}

}
