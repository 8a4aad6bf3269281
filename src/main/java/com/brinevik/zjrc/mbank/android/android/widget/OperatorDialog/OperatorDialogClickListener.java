/*
 * Cancel-button listener of one OperatorListDialog: it dismisses that dialog's Dialog and then
 * calls the select listener's onCancel, so showDialog must have run first.
 */
package com.brinevik.zjrc.mbank.android.android.widget.OperatorDialog;

import android.view.View;

import com.edog.ELibrary;

class OperatorDialogClickListener implements View.OnClickListener {
	final OperatorListDialog dialog;

	static {
		ELibrary.getLibrary().i1("MTU4Mw==");
	}

	OperatorDialogClickListener(OperatorListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dialog.dismiss();
		dialog.listener.onCancel();
	}
}
