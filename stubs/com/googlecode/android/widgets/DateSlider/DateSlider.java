/*
 * Stand-in for the DateSlider widget library (not served by any registry): a dialog that picks a
 * date between an optional minimum and maximum with number pickers, and hands it to its
 * OnDateSetListener when confirmed.
 */
package com.googlecode.android.widgets.DateSlider;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

public class DateSlider extends Dialog {

    public interface OnDateSetListener {
        void onDateSet(DateSlider view, Calendar selectedDate);
    }

    private final OnDateSetListener listener;
    private final Calendar time = Calendar.getInstance();
    private final Calendar min;
    private final Calendar max;
    private final boolean withDay;
    private TextView title;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    protected DateSlider(Context context, OnDateSetListener listener, Calendar initialTime, Calendar minTime,
            Calendar maxTime, boolean withDay) {
        super(context);
        this.listener = listener;
        this.min = minTime;
        this.max = maxTime;
        this.withDay = withDay;
        if (initialTime != null) {
            time.setTimeInMillis(initialTime.getTimeInMillis());
        }
        clamp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        root.addView(title);

        LinearLayout pickers = new LinearLayout(getContext());
        pickers.setGravity(Gravity.CENTER);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker = addPicker(pickers, min != null ? min.get(Calendar.YEAR) : thisYear - 100,
                max != null ? max.get(Calendar.YEAR) : thisYear + 100);
        monthPicker = addPicker(pickers, 1, 12);
        if (withDay) {
            dayPicker = addPicker(pickers, 1, 31);
        }
        root.addView(pickers);

        LinearLayout buttons = new LinearLayout(getContext());
        Button ok = new Button(getContext());
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDateSet(DateSlider.this, (Calendar) time.clone());
                }
                dismiss();
            }
        });
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(ok, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
        showTime(time);
    }

    private NumberPicker addPicker(LinearLayout parent, int from, int to) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(from);
        picker.setMaxValue(to);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                int day = dayPicker != null ? dayPicker.getValue() : 1;
                time.set(Calendar.DAY_OF_MONTH, 1);
                time.set(Calendar.YEAR, yearPicker.getValue());
                time.set(Calendar.MONTH, monthPicker.getValue() - 1);
                time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
                clamp();
                showTime(time);
            }
        });
        parent.addView(picker);
        return picker;
    }

    private void clamp() {
        if (min != null && time.before(min)) {
            time.setTimeInMillis(min.getTimeInMillis());
        }
        if (max != null && time.after(max)) {
            time.setTimeInMillis(max.getTimeInMillis());
        }
    }

    private void showTime(Calendar c) {
        yearPicker.setValue(c.get(Calendar.YEAR));
        monthPicker.setValue(c.get(Calendar.MONTH) + 1);
        if (dayPicker != null) {
            dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            dayPicker.setValue(c.get(Calendar.DAY_OF_MONTH));
            title.setText(String.format("%tF", c));
        } else {
            title.setText(String.format("%tY-%tm", c, c));
        }
    }
}
