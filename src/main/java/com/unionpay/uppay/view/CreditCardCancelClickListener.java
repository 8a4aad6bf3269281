/*
 * Handles the credit card form's cancel button by opening a confirmation dialog for cancelling the
 * payment.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.MessageDialog;

final class CreditCardCancelClickListener implements View.OnClickListener {

	final CreditCardView view;

	static {
		ELibrary.getLibrary().i1("OTYz");
	}

	CreditCardCancelClickListener(CreditCardView cardView) {
		view = cardView;
	}

	@Override
	public final void onClick(View v) {
		MessageDialog dialog = new MessageDialog(view.getContext());
		dialog.showConfirm(UiResources.cancelPayMessage, true);
		dialog.setPositiveClickListener(new CreditCardCancelDialogListener(this, dialog));
		// Both buttons get the same listener type, bound to this dialog.
		dialog.setNegativeClickListener(new CreditCardCancelDialogListener(this, dialog));
		// However the dialog closes, focus then returns to this form's CVN2 field.
		dialog.setOnDismissListener(new InputDismissListener(this, CreditCardView.getCvvInput(view).getEditText()));
	}
}
