package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Set as the listener of the arrow button beside the card number field.
 */
final class ToggleClickListener implements View.OnClickListener {
	final InputFormView owner;

	static {
		ELibrary.getLibrary().i1("OTc1");
	}

	ToggleClickListener(InputFormView v) {
		owner = v;
	}

	public void onClick(View v) {

	}
}
