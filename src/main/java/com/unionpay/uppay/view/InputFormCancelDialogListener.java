/*
 * Serves both buttons of the cancel-payment dialog: every click closes the dialog, and a click on
 * the positive button also ends the pay activity with the result "cancel".
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.widget.MessageDialog;
import com.unionpay.uppay.PayActivity;

final class InputFormCancelDialogListener implements View.OnClickListener {
	final CodeClickListener parent;
	final MessageDialog dialog;

	static {
		ELibrary.getLibrary().i1("OTcz");
	}

	InputFormCancelDialogListener(CodeClickListener parent, MessageDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onClick(View src) {
		// Set on both buttons: only the positive one (id 10010) cancels the payment.
		dialog.dismiss();
		// The form's context must be a PayActivity for the cast below to succeed.
		if (src.getId() == 10010) {
			((PayActivity) parent.owner.getContext()).finishWithResult("cancel");
		}
	}
}
