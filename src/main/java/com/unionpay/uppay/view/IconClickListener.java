/*
 * Opens the CVN2 image popup for a credit card form when its icon is clicked, anchored at the
 * clicked view and showing the drawable given at construction.
 */
package com.unionpay.uppay.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.edog.ELibrary;

final class IconClickListener implements View.OnClickListener {

	final CreditCardView owner;
	final Drawable icon;

	static {
		ELibrary.getLibrary().i1("OTY2");
	}

	IconClickListener(CreditCardView cardView, Drawable drawable) {
		owner = cardView;
		icon = drawable;
	}

	@Override
	public final void onClick(View v) {
		CreditCardView.showCvvPopup(owner, v.getContext(), v, icon);
	}
}
