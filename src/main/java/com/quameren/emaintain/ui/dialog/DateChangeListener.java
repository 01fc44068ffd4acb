/*
 * Wheel-change callback shared by the year and month wheels of DateTimePickerView. Any change to
 * either wheel rebuilds the day wheel so it matches the newly chosen month.
 */
package com.quameren.emaintain.ui.dialog;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class DateChangeListener implements OnWheelChangedListener
{
    final DateTimePickerView dateTimePicker;

    DateChangeListener(DateTimePickerView dateTimePicker)
    {
        this.dateTimePicker = dateTimePicker;
    }

    /**
     * The old and new values are ignored, because updateDays reads the current state of all three
     * wheels straight from the picker.
     */
    public void onChanged(WheelView wheel, int oldValue, int newValue)
    {
        this.dateTimePicker.updateDays(this.dateTimePicker.yearWheel, this.dateTimePicker.monthWheel, this.dateTimePicker.dayWheel);
    }
}
