package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Handles the cancel button and keeps the view it was created for.
 */
final class CreditCardSecondClickListener implements View.OnClickListener {

	final CreditCardView view;

	static {
		ELibrary.getLibrary().i1("OTYz");
	}

	CreditCardSecondClickListener(CreditCardView cardView) {
		view = cardView;
	}

	@Override
	public final void onClick(View v) {
	}
}
