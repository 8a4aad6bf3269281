package com.brinevik.android.view.datepicker;

import android.view.View;

import com.edog.ELibrary;

class NextClickListener implements View.OnClickListener {
	static {
		// Runs once on first class load, before any listener is created.
		ELibrary.getLibrary().i1("MTA0Ng==");
	}

	final DatePicker2 picker;

	NextClickListener(DatePicker2 picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
	}
}
