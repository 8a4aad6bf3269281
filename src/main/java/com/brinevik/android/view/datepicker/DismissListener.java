/*
 * On any dismissal of the dialog, including Back, the picker's content view is set to GONE.
 */
package com.brinevik.android.view.datepicker;

import android.content.DialogInterface;

import com.edog.ELibrary;

class DismissListener implements DialogInterface.OnDismissListener {
	static {
		ELibrary.getLibrary().i1("MTA0Mg==");
	}

	final CalendarDatePicker picker;

	DismissListener(CalendarDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onDismiss(DialogInterface diag) {
		picker.setLayoutVisible(false);
	}
}
