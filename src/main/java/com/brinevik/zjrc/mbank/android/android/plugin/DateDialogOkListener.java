/*
 * On OK in the year-month dialog, calls the page function whose name ShowDateDialogTask holds in
 * title. The picker's date is passed as a single-quoted string argument, for example fn('value').
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.DialogInterface;

import com.edog.ELibrary;

class DateDialogOkListener implements DialogInterface.OnClickListener {

	final ShowDateDialogTask owner;

	static {
		ELibrary.getLibrary().i1("MTU0Mw==");
	}

	DateDialogOkListener(ShowDateDialogTask owner) {

		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.webView.loadUrl("javascript:" + owner.title + "('" + owner.owner.datePicker.getDate() + "')");
	}
}
