/*
 * Builds a four-wheel picker: a year wheel starting at the current year, a month wheel 01 to 12, a
 * day wheel sized to the chosen month, and a wheel of five two-hour time slots. The year and month
 * wheels share one DateChangeListener, which calls updateDays to replace the day adapter whenever
 * either of them changes. getSelectedDateTime joins the four chosen labels as year-month-day, then
 * SEPARATOR, then the slot. The two private adapter subclasses use one item layout and a
 * sans-serif face, and colour the row at their selectedIndex.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameren.emaintain.R;

import java.util.Calendar;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DateTimePickerView extends DialogHolderView {
    StringWheelAdapter hourAdapter;
	StringWheelAdapter monthAdapter;
	NumberWheelAdapter dayAdapter;
	NumberWheelAdapter yearAdapter;
	WheelView monthWheel;
	WheelView yearWheel;
	WheelView dayWheel;
	WheelView hourWheel;
    /**
     * Goes between the date part and the time slot in getSelectedDateTime. Any code that splits
     * that string must split on exactly these two spaces.
     */
    public static final String SEPARATOR="  ";
	public DateTimePickerView(Context context) {
		super(context);
		inflate(getContext(), R.layout.dialoglay_select_homemaitain_datetime, this);
		yearWheel = (WheelView)findViewById(R.id.year_wheel);
		monthWheel = (WheelView)findViewById(R.id.month_wheel);
		dayWheel = (WheelView)findViewById(R.id.day_wheel);
		hourWheel = (WheelView)findViewById(R.id.hour_wheel);
		
		// A single listener instance serves both the year and month wheels, since a change to
		// either one can change how many days the month has.
		DateChangeListener dateChangeListener = new DateChangeListener(this);
		
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		int curYear = cal.get(Calendar.YEAR);
		yearAdapter = new NumberWheelAdapter(getContext(), curYear, 10+curYear,0);
		yearWheel.a(yearAdapter);
		yearWheel.c(curYear);

		yearWheel.a(dateChangeListener);

		// Calendar.MONTH is zero-based, so it indexes the months array directly: January yields 0,
		// which is the entry "01".
		int curMonth = cal.get(Calendar.MONTH);
		String months[] = new String[] {
			"01", "02", "03", 
			"04", "05", "06",
			"07", "08", "09",
			"10", "11", "12"
		};
		monthAdapter = new StringWheelAdapter(getContext(), months,curMonth);
		monthWheel.a(monthAdapter);
		monthWheel.c(curMonth);
	
		monthWheel.a(dateChangeListener);
		
		// Must run after both the year and month wheels are configured, because updateDays reads
		// both of them to size the day adapter.
		updateDays(yearWheel,monthWheel,dayWheel);
		
		
		int curDay = cal.get(Calendar.DAY_OF_MONTH);
		// Converts the 1-based day of the month into the 0-based index used by the 1..maxDays day
		// adapter. For example, day 15 becomes index 14.
		dayWheel.c(curDay-1);
		
		String[] hours = new String[]{"8:00-10:00", "10:00-12:00", "12:00-14:00", "14:00-16:00", "16:00-18:00"};
		hourAdapter = new StringWheelAdapter(getContext(), hours,0);
		hourAdapter.b(20);
		hourWheel.a(hourAdapter);
	}
	
	public String getSelectedDateTime(){
		return this.yearAdapter.f(this.yearWheel.e())+"-"+this.monthAdapter.f(this.monthWheel.e())+"-"+
		this.dayAdapter.f(this.dayWheel.e())+SEPARATOR+this.hourAdapter.f(this.hourWheel.e());
	}

	
	/**
	 * Rebuilds the day adapter for the month the wheels currently describe, and keeps the
	 * previously chosen day within the new month's length.
	 */
	void updateDays(WheelView year, WheelView month, WheelView day) {
		Calendar calendar = Calendar.getInstance();
		int today = calendar.get(Calendar.DAY_OF_MONTH);
		// Pinning the day to 1 before changing the month prevents lenient rollover. Without it, on
		// the 31st, choosing a 30-day month would push the calendar into the following month and
		// report that month's length instead.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// The year used is the current year plus the value that year.e() returns.
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.e());
		calendar.set(Calendar.MONTH, month.e());
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		dayAdapter =  new NumberWheelAdapter(getContext(), 1, maxDays,today-1);
		day.a(dayAdapter);
		// Keeps the previous day inside the new month. For example, index 30 (day 31) moved to a
		// 30-day month gives curDay 30, so index 29 is passed on.
		int curDay = Math.min(maxDays, day.e() + 1);
		day.a(curDay - 1, true);
	}
	
	private class NumberWheelAdapter extends NumericWheelAdapter{

		public NumberWheelAdapter(Context context, int start, int end,int selectedIndex) {
			super(context, start, end);
			this.c(R.layout.item_homemaintain_date_dialog_wheel_text);
			this.d(R.id.text);
			this.selectedIndex = selectedIndex;
			this.b(20);
		}
		int currentIndex;
		int selectedIndex;
		
		/**
		 * Colours a row 0xFF0000F0 (opaque blue) only when the index recorded by getItem equals
		 * selectedIndex.
		 */
		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if(this.currentIndex == selectedIndex){
				view.setTextColor(0xFF0000F0);	
			}
			view.setTypeface(Typeface.SANS_SERIF);
		}

		/**
		 * Records the row index before delegating to the base adapter, so that configureTextView
		 * can tell which row it is styling by reading currentIndex.
		 */
		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			this.currentIndex = index;
			return super.getItem(index, cachedView, parent);
		}
	}
	
	/**
	 * Same styling and highlight logic as NumberWheelAdapter, but for a fixed array of strings:
	 * the month labels and the hour slots.
	 */
	private class StringWheelAdapter extends ArrayWheelAdapter<String>{

		public StringWheelAdapter(Context context, String[] items,int selectedIndex) {
			super(context, items);
			this.c(R.layout.item_homemaintain_date_dialog_wheel_text);
			this.d(R.id.text);
			this.selectedIndex = selectedIndex;
			this.b(20);
		}
		int currentIndex;
		int selectedIndex;
		
		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if(this.currentIndex == selectedIndex){
				view.setTextColor(0xFF0000F0);	
			}
			view.setTypeface(Typeface.SANS_SERIF);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			this.currentIndex = index;
			return super.getItem(index, cachedView, parent);
		}
	}
}
