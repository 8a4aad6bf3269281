/*
 * On dialog dismissal, puts focus on the owner form's SMS code field, which exists only when the
 * form was built with the code row.
 */
package com.unionpay.uppay.view;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class GetCodeDismissListener implements DialogInterface.OnDismissListener {
	final GetCodeClickListener parent;

	static {
		ELibrary.getLibrary().i1("OTc4");
	}

	GetCodeDismissListener(GetCodeClickListener parent) {
		this.parent = parent;
	}

	public void onDismiss(DialogInterface dialog) {
		parent.owner.verifyCodeField.getEditText().requestFocus();
	}
}
