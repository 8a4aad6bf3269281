/*
 * When the dialog it is set on closes, whichever way it closes, moves focus back to the EditText
 * given at construction.
 */
package com.unionpay.uppay.view;

import android.content.DialogInterface;
import android.widget.EditText;

import com.edog.ELibrary;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
	final CodeClickListener parent;
	final EditText input;

	static {
		ELibrary.getLibrary().i1("OTc0");
	}

	DialogDismissListener(CodeClickListener parent, EditText input) {
		this.parent = parent;
		this.input = input;
	}

	public void onDismiss(DialogInterface dialog) {
		input.requestFocus();
	}
}
