/*
 * Maps Calendar weekday constants to short weekday names, and shifts a day number for a week that
 * starts on Monday or Sunday.
 */
package com.brinevik.android.view.calendar2;

import java.util.Calendar;

public class WeekUtils {

	/**
	 * A MONDAY type adds 2 and wraps anything past SATURDAY to SUNDAY: day 5 gives 7, day 6 gives
	 * SUNDAY. A SUNDAY type adds 1. Any other type returns -1.
	 */
	public static int shiftDay(int day, int type)
	{
		int value = -1;
		if (type == Calendar.MONDAY)
		{
			value = day + 2;
			if (value > Calendar.SATURDAY) value = Calendar.SUNDAY;
		}
		if (type == Calendar.SUNDAY)
		{
			value = day + 1;
		}
		return value;
	}

	public static String getWeekName(int day)
	{
		// day must be a Calendar weekday constant. Indexes 0, 8 and 9 give null, and values
		// outside 0..9 throw.
		return weekNames[day];
	}

	private static String[] buildWeekNames() {
		// The array is indexed directly by the Calendar constants 1..7, which leaves slots 0, 8
		// and 9 null.
		String[] weekNames = new String[10];
		weekNames[Calendar.SUNDAY] = "\u5468\u65e5";
		weekNames[Calendar.MONDAY] = "\u5468\u4e00";
		weekNames[Calendar.TUESDAY] = "\u5468\u4e8c";
		weekNames[Calendar.WEDNESDAY] = "\u5468\u4e09";
		weekNames[Calendar.THURSDAY] = "\u5468\u56db";
		weekNames[Calendar.FRIDAY] = "\u5468\u4e94";
		weekNames[Calendar.SATURDAY] = "\u5468\u516d";
		return weekNames;
	}

	private static final String[] weekNames = buildWeekNames();

}
