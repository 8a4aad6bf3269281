/*
 * Button handler for the cancel-confirmation dialog: it closes the dialog and, for the confirming
 * button, ends the pay activity with a cancel result.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.widget.MessageDialog;
import com.unionpay.uppay.PayActivity;

final class CreditCardCancelDialogListener implements View.OnClickListener {

	final CreditCardCancelClickListener parent;
	final MessageDialog widget;

	static {
		ELibrary.getLibrary().i1("OTY0");
	}

	CreditCardCancelDialogListener(CreditCardCancelClickListener listener,
			MessageDialog messageDialog) {
		parent = listener;
		widget = messageDialog;
	}

	@Override
	public final void onClick(View v) {
		// Set on both buttons: only the positive one (id 10010) cancels the payment.
		widget.dismiss();
		// The view's context must be the PayActivity hosting this form, or the cast throws.
		if (v.getId() == 10010) {
			((PayActivity) parent.view.getContext()).finishWithResult("cancel");
		}
	}
}
