/*
 * Callbacks the date picker calls right after its dialog is shown or dismissed.
 */
package com.brinevik.android.view.calendar;

public interface CalendarController {
	public void showCalendar();
	public void hideCalendar();
}
