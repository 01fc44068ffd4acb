/*
 * Writes the date picked in the DateSlider into the purchase date text.
 */
package com.quameren.emaintain.ui;

import com.googlecode.android.widgets.DateSlider.DateSlider;

import java.util.Calendar;

class ExclusiveMaintenanceDateListener implements DateSlider.OnDateSetListener
{
    final ExclusiveMaintenanceActivity owner;

    ExclusiveMaintenanceDateListener(final ExclusiveMaintenanceActivity exclusiveMaintenanceActivity)
    {
        this.owner = exclusiveMaintenanceActivity;
    }

    @Override
    public void onDateSet(DateSlider dateSlider, Calendar calendar)
    {
        // Only the year and month are shown, as a four-digit year and a two-digit month; month 3
        // of year yyyy gives yyyy-03.
        owner.buyDateText.setText(String.format("%tY-%tm", new Object[] {
            calendar, calendar
        }));
    }
}
