/*
 * Formats epoch-millisecond times as text through one shared helper, and tests whether two times
 * fall on the same calendar day, all in the default time zone.
 */
package com.quameren.emaintain.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtils2 {

	public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static String formatDateTimeWithPattern(long time, String pattern) {
		// Each call makes a fresh SimpleDateFormat, so no two threads share one. Locale.CHINA only
		// affects text fields such as month names. Example: 0 with DEFAULT_PATTERN in a UTC+8 zone
		// gives 1970-01-01 08:00:00.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}

	public static String format(long time, String pattern) {
		return formatDateTimeWithPattern(time, pattern);
	}

	public static String formatDateTime(long time) {
		return formatDateTimeWithPattern(time, DEFAULT_PATTERN);
	}

	public static String formatCurrentTime(String pattern) {
		return formatDateTimeWithPattern(System.currentTimeMillis(), pattern);
	}

	public static boolean isSameDay(long first, long second) {
		Calendar a = Calendar.getInstance();
		a.setTimeInMillis(first);
		Calendar b = Calendar.getInstance();
		b.setTimeInMillis(second);
		// Year and day-of-year together fix the day, so 23:59 and 00:01 of the next day give false
		// even though they are two minutes apart.
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}
}
