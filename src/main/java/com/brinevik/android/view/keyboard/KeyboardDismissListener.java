/*
 * On every dismiss, reports the dialog's pending result to its state listener. It then resets the
 * result to CANCEL, so a later dismiss with no dispatched result reports a cancel.
 */
package com.brinevik.android.view.keyboard;

import android.content.DialogInterface;

import com.edog.ELibrary;

class KeyboardDismissListener implements DialogInterface.OnDismissListener {

	final SafeKeyboardDialog dialog;

	static {
		ELibrary.getLibrary().i1("MTA4MA==");
	}

	KeyboardDismissListener(SafeKeyboardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (this.dialog.stateListener != null)
			this.dialog.stateListener.onHideKeyboard(this.dialog.result);
		this.dialog.result = DialogResult.CANCEL;
	}
}
