/*
 * Click handler for the cancel button: it closes the keyboard dialog with a CANCEL result, which
 * the dialog's dismiss listener then reports.
 */
package com.brinevik.android.view.keyboard;

import android.view.View;

import com.edog.ELibrary;

class CancelClickListener implements View.OnClickListener {

	final SafeKeyboardDialog dialog;

	static {
		ELibrary.getLibrary().i1("MTA4Mg==");
	}

	CancelClickListener(SafeKeyboardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dispatchResult(DialogResult.CANCEL);
	}

}
