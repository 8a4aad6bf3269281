package com.brinevik.android.view.datepicker;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

class DatePickerHandler extends Handler {
	static {
		ELibrary.getLibrary().i1("MTA0Mw==");
	}

	final CalendarDatePicker picker;

	/**
	 * Runs during CalendarDatePicker field setup, before that constructor's body assigns its fields.
	 */
	DatePickerHandler(CalendarDatePicker picker) {
		this.picker = picker;
	}

	/**
	 * Sends the selected date and the field id to the page's function, then hides the picker.
	 */
	@Override
	public void handleMessage(Message msg) {
		String date = picker.dateFormat.format(picker.selectedDate.getTime());
		picker.webView.loadUrl("javascript:" + picker.endText + "('" + date + "','" + picker.startText + "')");
		picker.hide();
	}
}
