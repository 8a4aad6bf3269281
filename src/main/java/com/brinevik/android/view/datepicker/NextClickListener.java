/*
 * Shared by the next-year and next-month arrows: the clicked view's id chooses the field, and the
 * shown month moves forward one unit and is redrawn.
 */
package com.brinevik.android.view.datepicker;

import android.view.View;

import com.edog.ELibrary;
import com.brinevik.res.IdRes;

import java.util.Calendar;

class NextClickListener implements View.OnClickListener {
	static {
		ELibrary.getLibrary().i1("MTA0Ng==");
	}

	final CalendarDatePicker picker;

	NextClickListener(CalendarDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		boolean year = v.getId() == IdRes.btn_next_year;
		// Only calendar moves; selectedDate keeps the chosen day.
		picker.calendar.add(year ? Calendar.YEAR : Calendar.MONTH, 1);
		picker.refreshDays();
	}
}
