/*
 * Stand-in for the DateSlider widget library (not served by any registry): picks year and month.
 */
package com.googlecode.android.widgets.DateSlider;

import android.content.Context;

import java.util.Calendar;

public class MonthYearDateSlider extends DateSlider {

    public MonthYearDateSlider(Context context, OnDateSetListener l, Calendar initialTime, Calendar minTime,
            Calendar maxTime) {
        super(context, l, initialTime, minTime, maxTime, false);
    }
}
