/*
 * OK sends an empty message to the picker's handler, which passes the selected date to the page
 * and hides the picker.
 */
package com.brinevik.android.view.datepicker;

import android.view.View;

import com.edog.ELibrary;

class ConfirmClickListener implements View.OnClickListener {
	static {
		ELibrary.getLibrary().i1("MTA0Nw==");
	}

	final CalendarDatePicker picker;

	ConfirmClickListener(CalendarDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		picker.handler.sendEmptyMessage(0);
	}
}
