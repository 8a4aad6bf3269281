package com.brinevik.android.view.calendar2;

/**
 * Told when a day of the month grid is tapped.
 */
public interface OnDaySelectedListener {
	void onDaySelected(CalendarView dayCell);
}
