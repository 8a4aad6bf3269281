package com.brinevik.android.view.calendar2;

/**
 * Sizes and colours shared by the cells of the month grid; CalendarDatePicker sets the sizes from the
 * screen.
 */
public class CalendarConfig {
	public static int screenWidth;
	public static int dayWidth;
	public static int weekBarColor = 0xFF3A7BD5;
	public static int weekTextColor = 0xFFFFFFFF;
}
