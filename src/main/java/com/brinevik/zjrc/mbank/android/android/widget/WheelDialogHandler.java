/*
 * Result listener for one WheelDialog: it stores the statusCode passed in as the dialog's
 * selectedIndex, which confirm later reports; the result string is ignored.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.view.ResultListener;

class WheelDialogHandler extends ResultListener {
	final WheelDialog dialog;

	static {
		ELibrary.getLibrary().i1("MTU5NQ==");
	}

	WheelDialogHandler(WheelDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResult(int statusCode, String result) {
		dialog.selectedIndex = statusCode;
	}
}
