/*
 * Tapping a day cell makes its date the selection, redraws the grid to mark it, and at once sends
 * it to the page the way OK does.
 */
package com.brinevik.android.view.datepicker;

import com.edog.ELibrary;
import com.brinevik.android.view.calendar2.CalendarView;
import com.brinevik.android.view.calendar2.OnDaySelectedListener;

class DaySelectedHandler implements OnDaySelectedListener {
	static {
		ELibrary.getLibrary().i1("MTA0NA==");
	}

	final CalendarDatePicker picker;
	private String tag;

	public DaySelectedHandler(CalendarDatePicker picker, String tag) {
		this.picker = picker;
		this.tag = tag;
	}

	@Override
	public void onDaySelected(CalendarView dayCell) {
		picker.selectedDate = dayCell.getDate();
		// Redraws before sending, so the marked cell matches the date passed on.
		picker.refreshDays();
		picker.handler.sendEmptyMessage(0);
	}
}
