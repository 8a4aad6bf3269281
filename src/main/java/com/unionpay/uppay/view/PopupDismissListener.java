/*
 * When the CVN2 image popup closes, focuses the form's CVN2 field and places the cursor after its
 * last character.
 */
package com.unionpay.uppay.view;

import android.widget.PopupWindow;

import com.edog.ELibrary;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

	final CreditCardView owner;

	static {
		ELibrary.getLibrary().i1("OTY4");
	}

	PopupDismissListener(CreditCardView cardView) {
		owner = cardView;
	}

	@Override
	public final void onDismiss() {
		CreditCardView.setupInput(owner, CreditCardView.getCvvInput(owner).getEditText());
	}
}
