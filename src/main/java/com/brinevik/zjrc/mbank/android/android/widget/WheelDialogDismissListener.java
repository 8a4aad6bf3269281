package com.brinevik.zjrc.mbank.android.android.widget;

import android.content.DialogInterface;

import com.edog.ELibrary;

/**
 * Dismiss callback tied to one WheelDialog, fixed at construction.
 */
class WheelDialogDismissListener implements DialogInterface.OnDismissListener {
	final WheelDialog dialog;

	static {
		ELibrary.getLibrary().i1("MTU5Ng==");
	}

	WheelDialogDismissListener(WheelDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// a dismissed dialog takes a new pick when shown again
		dialog.locked = false;
	}

}
