/*
 * A dialog dismiss listener bound to one MessageDialog, held in the final field dialog from its
 * constructor.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

import android.content.DialogInterface;

import com.edog.ELibrary;

class MessageDialogDismissListener implements DialogInterface.OnDismissListener {
	final MessageDialog dialog;

	static {
		ELibrary.getLibrary().i1("MTU4Ng==");
	}

	MessageDialogDismissListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
	}
}
