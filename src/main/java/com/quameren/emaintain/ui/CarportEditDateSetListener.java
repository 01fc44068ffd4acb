/*
 * Receives the date picked in the DateSlider dialog and writes it to the car edit view: as the
 * driving license date when the activity's dialogId is 666, otherwise as the driver license date.
 */
package com.quameren.emaintain.ui;

import com.googlecode.android.widgets.DateSlider.DateSlider;

import java.util.Calendar;

class CarportEditDateSetListener implements DateSlider.OnDateSetListener {
    final CarportEditActivity activity;

    CarportEditDateSetListener(CarportEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DateSlider view, Calendar selectedDate) {
        // %tF gives the year, month and day joined by hyphens; only the first of the three
        // arguments is read.
        String date = String.format("%tF", selectedDate, selectedDate,
                selectedDate);

        if (activity.dialogId == 666) {
            activity.editView.updateDrivingLicenseDate(date);
        } else {
            activity.editView.updateDriverLicenseDate(date);
        }
    }
}
