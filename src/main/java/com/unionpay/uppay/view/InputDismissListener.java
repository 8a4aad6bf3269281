/*
 * When the cancel-confirmation dialog closes for any reason, moves focus back to the given input
 * field so the user can keep typing after declining to cancel.
 */
package com.unionpay.uppay.view;

import android.content.DialogInterface;
import android.widget.EditText;

import com.edog.ELibrary;

final class InputDismissListener implements DialogInterface.OnDismissListener {

	final CreditCardCancelClickListener parent;
	final EditText input;

	static {
		ELibrary.getLibrary().i1("OTY1");
	}

	InputDismissListener(CreditCardCancelClickListener listener, EditText editText) {
		parent = listener;
		input = editText;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		input.requestFocus();
	}
}
