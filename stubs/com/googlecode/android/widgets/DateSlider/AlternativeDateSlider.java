/*
 * Stand-in for the DateSlider widget library (not served by any registry): picks year, month and
 * day.
 */
package com.googlecode.android.widgets.DateSlider;

import android.content.Context;

import java.util.Calendar;

public class AlternativeDateSlider extends DateSlider {

    public AlternativeDateSlider(Context context, OnDateSetListener l, Calendar initialTime, Calendar minTime,
            Calendar maxTime) {
        super(context, l, initialTime, minTime, maxTime, true);
    }
}
