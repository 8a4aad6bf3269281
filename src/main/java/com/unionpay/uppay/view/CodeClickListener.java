/*
 * Handles the cancel button of InputFormView: each click opens a confirm dialog with the
 * cancel-payment message, gives both of its buttons an InputFormCancelDialogListener, and returns
 * focus to the card number field when the dialog closes.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.MessageDialog;

final class CodeClickListener implements View.OnClickListener {
	final InputFormView owner;

	static {
		ELibrary.getLibrary().i1("OTcy");
	}

	CodeClickListener(InputFormView owner) {
		this.owner = owner;
	}

	public void onClick(View src) {
		MessageDialog dialog = new MessageDialog(owner.getContext());
		dialog.showConfirm(UiResources.cancelPayMessage, true);
		dialog.setPositiveClickListener(new InputFormCancelDialogListener(this, dialog));
		dialog.setNegativeClickListener(new InputFormCancelDialogListener(this, dialog));
		dialog.setOnDismissListener(new DialogDismissListener(this, owner.cardNumberField.getEditText()));
	}
}
